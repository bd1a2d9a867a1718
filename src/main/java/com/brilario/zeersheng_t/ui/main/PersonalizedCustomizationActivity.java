/*
 * Lets a user edit a week of consultation time slots, held as day entries indexed 0 to 6, each
 * with a list of slots that carry a start, an end and a price, and save them to a server template
 * one day at a time. Two lists are kept: weekList, which the adapter shows and which is edited in
 * place, and originWeekList, a separate baseline of what the server last returned, which confirm
 * and isDataChanged compare against. The day skeleton comes from a bundled JSON asset, and
 * templateList then fills each day from the server. Editing a time runs showTime and then the
 * picker callback; confirming a day checks for overlaps and sends adds or modifies; syncing is
 * allowed only when no day holds unconfirmed edits.
 */
package com.brilario.zeersheng_t.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.adapter.PersonalizedCustomizationAdapter;
import com.brilario.zeersheng_t.ui.main.bean.MyCustomeList;
import com.brilario.zeersheng_t.ui.main.bean.PersonalizedCustomizationBean;
import com.brilario.zeersheng_t.ui.main.bean.PersonalizedCustomizationBean.WeekDay;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.GetJsonDataUtil;
import com.brilario.zeersheng_t.utils.JsonBeans;
import com.brilario.zeersheng_t.utils.MyDataFormatUtil;
import com.brilario.zeersheng_t.view.pickerwheelview.builder.TimePickerBuilder;
import com.brilario.zeersheng_t.view.pickerwheelview.listener.OnTimeSelectListener;
import com.brilario.zeersheng_t.view.pickerwheelview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个性化定制：按周设置每天的咨询时间段模板
 */
public class PersonalizedCustomizationActivity extends BaseActivity {
    /**
     * Filled in by the view binding class before initView uses it.
     */
    @BindView(R.id.rv_week)
    RecyclerView rv_week;

    /**
     * Built once in initView and reused for every slot; showTime points it at a slot before
     * showing it, and its callback writes the picked time back into that slot.
     */
    private TimePickerView mTimePicker2;


    PersonalizedCustomizationAdapter mPersonalizedCustomizationAdapter;
    /**
     * Working copy shown by the adapter and edited in place by the picker; filled first from the
     * asset, then from the server.
     */
    List<PersonalizedCustomizationBean> weekList;
    /**
     * Baseline of the last server state for each day, parsed separately from the same asset so its
     * objects are apart from weekList's; templateList, added, templateModify and templateDelete
     * keep it in step.
     */
    List<PersonalizedCustomizationBean> originWeekList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPersonalizedCustomizationAdapter = new PersonalizedCustomizationAdapter( mContext );
        rv_week.setLayoutManager( new LinearLayoutManager( this ) );
        rv_week.setAdapter( mPersonalizedCustomizationAdapter );
        // which of these template slots customers may book as their own times
        findViewById( R.id.tv_title_bar_right ).setOnClickListener( v -> goActivity( CustomEditTimeActivity.class ) );

        //先读取本地默认的一周数据，再拉取接口数据填充
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // Both lists parse this one string in two separate calls, giving two independent object
        // trees; the asset needs at least seven entries, since templateList indexes days 0 to 6.
        String json = getJsonDataUtil.getJson( this, "weekdingzhi2.json" );//获取得到Json是一个打的字符串
        weekList = JsonBeans.getJsonList( json, new TypeToken<List<PersonalizedCustomizationBean>>() {
        } );
        originWeekList = JsonBeans.getJsonList( json, new TypeToken<List<PersonalizedCustomizationBean>>() {
        } );


        // 时间选择器，只选择时分
        mTimePicker2 = new TimePickerBuilder( this, new OnTimeSelectListener() {
            // Works on the slot chosen by the last showTime call, read through the p1, p2 and
            // pickType fields; date arrives as HH:mm, per setFormat below.
            @Override
            public void onTimeSelect(String date, View v) {//选中事件回调
                //1代表起始时间，其他代表结束时间
                if (pickType == 1) {
                    mPersonalizedCustomizationAdapter.getData( p1 ).getList().get( p2 ).setStart( date );//修改开始时间
                    // Choosing a start always rewrites the end as well, derived from the new start
                    // by baseTimeAdd2.
                    mPersonalizedCustomizationAdapter.getData( p1 ).getList().get( p2 ).setEnd( MyDataFormatUtil.baseTimeAdd2( date, 0.334 ) );
                } else {
                    mPersonalizedCustomizationAdapter.getData( p1 ).getList().get( p2 ).setEnd( date );//修改结束时间
                    //判断时间，如果是在20min到30min之间设置正确，否则报错
                    try {
                        String start = mPersonalizedCustomizationAdapter.getData( p1 ).getList().get( p2 ).getStart();
                        if (start != null && start.length() > 0) {
                            // Both times get the same fixed date prefix, so only the clock time
                            // counts. Example: start 09:00 and end 09:45 give 45, which is over
                            // 30, so the end is reset from the start; end 09:10 gives 10, under
                            // 20, and is reset too. An end before the start gives a negative count
                            // and falls into the under-20 branch.
                            int minutes = minutesBetween( "2017-09-15 " + start, "2017-09-15 " + date );
                            if (minutes > 30) {
                                mPersonalizedCustomizationAdapter.getData( p1 ).getList().get( p2 ).setEnd( MyDataFormatUtil.baseTimeAdd2( start, 0.5 ) );
                                Toast.makeText( PersonalizedCustomizationActivity.this, "每次咨询时间应为20-30分钟", Toast.LENGTH_SHORT ).show();
                            } else if (minutes < 20) {
                                mPersonalizedCustomizationAdapter.getData( p1 ).getList().get( p2 ).setEnd( MyDataFormatUtil.baseTimeAdd2( start, 0.334 ) );
                                Toast.makeText( PersonalizedCustomizationActivity.this, "每次咨询时间应为20-30分钟", Toast.LENGTH_SHORT ).show();
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }


                // Redraws every row, since the edited slot can be in any day.
                mPersonalizedCustomizationAdapter.notifyDataSetChanged();
            }
        } ).setType( new boolean[]{false, false, false, true, true, false} )
                .isDialog( false )
                .setFormat( "HH:mm" )
                .build();

        //请求模板数据
        templateList();
    }

    /**
     * 与网络无关的逻辑
     */
    @Override
    public void initEvent() {
        // Runs timeRangeCheck, which only writes a log line.
        timeRangeCheck();
    }

    /**
     * 组件点击事件监听
     */

    @OnClick(R.id.eb_tv_right)
    public void onViewClicked(View view) {
        // Only the sync button is bound here, and sync is sent only when checkIsAllConfirmed finds
        // no unconfirmed day.
        switch (view.getId()) {
            case R.id.eb_tv_right:
                //判断是否所有确定
                if (checkIsAllConfirmed())
                    templateSynchronization();
        }
    }

    /**
     * 检测是否存在未确定数据
     *
     * @return
     */
    private boolean checkIsAllConfirmed() {
        // Asks each day bean whether it holds unconfirmed edits; the first one found raises a
        // notice and ends the check. An empty list passes.
        for (PersonalizedCustomizationBean b : mPersonalizedCustomizationAdapter.getDataList()) {
            if (b.isDataChanged()) {
                new XPopup.Builder( mContext ).asConfirm( "提示", "请先确认修改信息才能进行同步", null )
                        .show();
                return false;
            }
        }

        return true;
    }

    /**
     * 打印两个固定时间相差的分钟数
     */
    private void timeRangeCheck() {
        try {
            // The second time is the earlier one, so the result is negative: -9.
            int minutes = minutesBetween( "2017-09-15 10:20", "2017-09-15 10:11" );
            DebugLog.e( "哈哈哈===" + minutes );
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询两个时间相隔多少分钟
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差分钟数
     * @throws ParseException
     */
    public int minutesBetween(String smdate, String bdate) throws ParseException {
        // Parses both strings with the same yyyy-MM-dd HH:mm pattern and divides the millisecond
        // gap by 60000, truncating toward zero. Example: 10:00 to 10:25 on the same day is 1500000
        // ms, so 25; swapping the arguments gives -25. A string that does not fit the pattern
        // throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
        Calendar cal = Calendar.getInstance();
        cal.setTime( sdf.parse( smdate ) );
        long time1 = cal.getTimeInMillis();
        cal.setTime( sdf.parse( bdate ) );
        long time2 = cal.getTimeInMillis();
        long between_min = (time2 - time1) / (1000 * 60);//分钟
        // The long is turned into an int through its decimal text, which works for any gap within
        // int range, as every same-day pair is.
        return Integer.parseInt( String.valueOf( between_min ) );

    }

    /**
     * 转换为时间戳
     * 比较大小
     *
     * @param time
     * @return
     */
    public long getTimeLong(String time) {
        // Parses the same way as minutesBetween but returns epoch millis, which confirm uses for
        // ordering. On a parse failure the error is printed and the Calendar still holds the
        // moment of the call, so that value is returned.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime( sdf.parse( time ) );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTimeInMillis();

    }

    /**
     * 当前正在选择时间的item的position
     */
    private int p1;
    /**
     * With p1 above, the day index and slot index of the item being edited; showTime stores them
     * and the picker callback reads them back.
     */
    private int p2;
    private int pickType;//1代表起始时间，其他代表结束时间

    /**
     * 本地时间的选择
     *
     * @param position1 星期对应的position
     * @param position2 当天时间段对应的position
     */
    public void showTime(int position1, int position2, int point) {
        // These fields are the only link to the picker callback, so they must be set before the
        // picker opens; the callback only ever edits the slot from the most recent call.
        p1 = position1;
        p2 = position2;
        pickType = point;

        //获取点击的这个item对应的time
        String time = "";
        if (point == 1) {//起始时间
            // The fixed date prefix only makes the string parseable; just the HH:mm part matters.
            time = "2020-06-06 " + mPersonalizedCustomizationAdapter.getData( position1 ).getList().get( position2 ).getStart();
        } else {
            time = "2020-06-06 " + mPersonalizedCustomizationAdapter.getData( position1 ).getList().get( position2 ).getEnd();
        }
        //获取或者给定的time

        Calendar c = Calendar.getInstance();
        // If parsing fails, for instance when the slot's time is null so the string ends in
        // "null", date stays null and the picker opens at the current time.
        if (time != null && time.length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
            Date date = null;
            try {
                date = format.parse( time );
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime( date );
            }
        }

        mTimePicker2.setDate( c );
        //选择时间弹窗
        mTimePicker2.show( true );
        if (point == 1)
            mTimePicker2.setTvTitle( "开始时间" );
        else
            mTimePicker2.setTvTitle( "结束时间" );
    }

    /**
     * 第一步检测重叠时间，第二步具体修改接口请求
     *
     * @param p
     */
    public void confirm(int p) {
        //1、判断时间有无重叠
        boolean hasOverlap = false;//false代表没有重叠，ture代表重叠
        // A slot overlaps when another slot starts at its start or inside it; a start exactly at
        // an end does not count.
        for (int i = 0; i < mPersonalizedCustomizationAdapter.getData( p ).getList().size(); i++) {
            // For each slot i, every other slot j is checked. Two slots with the same start flag
            // each other, since each start lies in the other's range. Example: 09:00-09:30 and
            // 09:20-09:50 overlap through 09:20.
            String start = mPersonalizedCustomizationAdapter.getData( p ).getList().get( i ).getStart();
            String end = mPersonalizedCustomizationAdapter.getData( p ).getList().get( i ).getEnd();

            // Times go through getTimeLong, so an unparseable time yields the moment of the call
            // instead of an error.
            long startMillis = getTimeLong( "2017-09-15 " + start );
            long endMillis = getTimeLong( "2017-09-15 " + end );

            //遍历list集合，是否有开始时间落在该时间段内
            for (int j = 0; j < mPersonalizedCustomizationAdapter.getData( p ).getList().size(); j++) {
                long otherStartMillis = getTimeLong( "2017-09-15 " + mPersonalizedCustomizationAdapter.getData( p ).getList().get( j ).getStart() );
                // j != i keeps a slot from matching its own start, which equals startMillis.
                if (j != i && otherStartMillis >= startMillis && otherStartMillis < endMillis) {
                    hasOverlap = true;
                }
            }
        }

        //有重叠 break；
        if (hasOverlap) {
            Toast.makeText( PersonalizedCustomizationActivity.this, "时间段重叠", Toast.LENGTH_SHORT ).show();
            // Nothing is sent for the day while any overlap remains.
            return;
        }

        //2、请求接口
        for (int i = 0; i < mPersonalizedCustomizationAdapter.getDataList().get( p ).getList().size(); i++) {
            // Each slot is sent by its own request and the answers arrive asynchronously, so
            // confirm returns before anything is saved.
            WeekDay value = mPersonalizedCustomizationAdapter.getDataList().get( p ).getList().get( i );

            //id为空就走新增接口，否则就是修改时间

            if (value.getId() == null || value.getId().length() == 0) {
                // A slot without an id is new; templateAdd counts it in adding, so the day is
                // fetched again once all its adds have answered, which also gives the new slots
                // their ids.
                templateAdd( mPersonalizedCustomizationAdapter.getDataList().get( p ).getList().get( i ), p, i );
            } else {
                if (value.getId() == null || value.getId().length() <= 0)
                    return;
                // The baseline slot with the same id decides: an unchanged start, end and price
                // send nothing, and any difference sends a modify. A slot whose id has no baseline
                // match sends nothing.
                for (WeekDay baseline : originWeekList.get( p ).getList()) {
                    if (baseline.getId().equals( value.getId() )) {
                        if (value.getStart().equals( baseline.getStart() ) &&
                                value.getEnd().equals( baseline.getEnd() ) &&
                                value.getPrice() == baseline.getPrice()) {//没有修改过
                            continue;
                        } else {//有修改过
                            templateModify( mPersonalizedCustomizationAdapter.getDataList().get( p ).getList().get( i ), p, i );


                        }
                    }
                }


            }

        }
    }


    /**
     * 模板数据拉取
     */
    private void templateList() {
        showLoadingDialog( "请稍后..." );
        // Loads every day's saved template; schedule1 to schedule7 map to day indexes 0 to 6.
        apiGo( api().templateList( Config.TOKEN ), new OnResponse<BaseBean<MyCustomeList>>() {
            @Override
            public void onNext(BaseBean<MyCustomeList> entity) {
                dismissLoadingDialog();
                if (entity.isCodeSuccess()) {
                    weekList.get( 0 ).setList( entity.getData().getSchedule1() );
                    weekList.get( 1 ).setList( entity.getData().getSchedule2() );
                    weekList.get( 2 ).setList( entity.getData().getSchedule3() );
                    weekList.get( 3 ).setList( entity.getData().getSchedule4() );
                    weekList.get( 4 ).setList( entity.getData().getSchedule5() );
                    weekList.get( 5 ).setList( entity.getData().getSchedule6() );
                    weekList.get( 6 ).setList( entity.getData().getSchedule7() );

                    // The baseline is rebuilt from a Gson round trip of the same data, which gives
                    // new objects, so edits to weekList's slots do not reach the baseline.
                    origin = new Gson().toJson( entity.getData() );
                    MyCustomeList copy = JsonBeans.getJson( origin, MyCustomeList.class );//进行深拷贝
                    originWeekList.get( 0 ).setList( copy.getSchedule1() );
                    originWeekList.get( 1 ).setList( copy.getSchedule2() );
                    originWeekList.get( 2 ).setList( copy.getSchedule3() );
                    originWeekList.get( 3 ).setList( copy.getSchedule4() );
                    originWeekList.get( 4 ).setList( copy.getSchedule5() );
                    originWeekList.get( 5 ).setList( copy.getSchedule6() );
                    originWeekList.get( 6 ).setList( copy.getSchedule7() );

                    // On the first load the adapter receives weekList; on later loads it is only
                    // redrawn.
                    if (mPersonalizedCustomizationAdapter.getDataList().size() == 0)
                        mPersonalizedCustomizationAdapter.addDataList( weekList );
                    else
                        mPersonalizedCustomizationAdapter.notifyDataSetChanged();

                } else {
                    showToast( entity.getMsg() );
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        } );
    }

    /**
     * JSON text of the last template list loaded by templateList.
     */
    String origin = "";

    /**
     * 模板数据移除
     */
    public void templateDelete(String id, int p1, int p2) {
        showLoadingDialog( "请稍后..." );
        apiGo( api().templateDelete( Config.TOKEN, id ), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> entity) {
                dismissLoadingDialog();
                if (entity.isCodeSuccess()) {
                    // The same index is removed from the shown day and from its baseline, keeping
                    // the two lists aligned for the index-by-index compare in isDataChanged.
                    mPersonalizedCustomizationAdapter.getDataList().get( p1 ).getList().remove( p2 );
                    originWeekList.get( p1 ).getList().remove( p2 );
                    mPersonalizedCustomizationAdapter.notifyDataSetChanged();
                } else {
                    showToast( entity.getMsg() );
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        } );

    }

    /**
     * 模板数据添加
     */
    private void templateAdd(WeekDay weekDay, int p1, int p2) {
        showLoadingDialog( "请稍后..." );
        // The count rises before the request goes out, so added can tell when the day's last
        // pending add has answered.
        adding[p1]++;
        apiGo( api().templateAdd( Config.TOKEN, weekDay ), new OnResponse<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> entity) {
                if (!entity.isCodeSuccess())
                    showToast( entity.getMsg() );
                // The success path and the error path both call added, so the count comes back
                // down either way.
                added( p1 );
            }

            @Override
            public void onError(Throwable e) {
                super.onError( e );
                added( p1 );
            }
        } );
    }

    /**
     * Adds of each day whose answer has not come yet.
     */
    private final int[] adding = new int[7];

    /**
     * Once every add of the day has its answer, whatever order they came in, the week is fetched
     * again and the day's slots and their baseline are both refilled from it, so a confirmed day
     * compares equal to what was saved.
     */
    private void added(int p1) {
        // Each answer closes the dialog that its own add opened.
        dismissLoadingDialog();
        // Example: three adds for day 2 set adding[2] to 3; the answers bring it to 2, then 1,
        // then 0, and only the last answer goes on to fetch again.
        if (--adding[p1] > 0)
            return;
        showLoadingDialog( "请稍后..." );
        //添加成功后重新拉取列表，取回新数据的id
        apiGo( api().templateList( Config.TOKEN ), new OnResponse<BaseBean<MyCustomeList>>() {
            @Override
            public void onNext(BaseBean<MyCustomeList> entity) {
                super.onNext( entity );
                dismissLoadingDialog();
                if (entity.isCodeSuccess()) {
                    List<WeekDay> day = null;
                    // Picks the fetched day that matches p1; any other value leaves day null, so
                    // nothing is replaced.
                    switch (p1) {
                        case 0:
                            day = entity.getData().getSchedule1();
                            break;
                        case 1:
                            day = entity.getData().getSchedule2();
                            break;

                        case 2:
                            day = entity.getData().getSchedule3();
                            break;

                        case 3:
                            day = entity.getData().getSchedule4();
                            break;

                        case 4:
                            day = entity.getData().getSchedule5();
                            break;

                        case 5:
                            day = entity.getData().getSchedule6();
                            break;

                        case 6:
                            day = entity.getData().getSchedule7();
                            break;

                    }
                    //本地添加进去
                    if (day != null) {
                        // The adapter takes the fetched objects, while the baseline gets its own
                        // WeekDay objects built from them, so the two lists do not share slot
                        // objects.
                        List<WeekDay> saved = new ArrayList<>();
                        for (WeekDay w : day)
                            saved.add( new WeekDay( w ) );
                        mPersonalizedCustomizationAdapter.getData( p1 ).setList( day );
                        originWeekList.get( p1 ).setList( saved );
                        mPersonalizedCustomizationAdapter.notifyDataSetChanged();
                    }
                    showToast( "添加成功" );
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError( e );
                dismissLoadingDialog();
            }
        } );
    }

    /**
     * 模板数据修改
     */
    private void templateModify(WeekDay weekDay, int p1, int p2) {
        showLoadingDialog( "请稍后..." );
        apiGo( api().templateModify( Config.TOKEN, weekDay ), new OnResponse<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> entity) {
                dismissLoadingDialog();
                if (entity.isCodeSuccess()) {
                    showToast( "修改成功" );
                    //修改本地之后
                    WeekDay copy = new WeekDay( weekDay );
                    // The baseline entry is found by id, as confirm() matches it.
                    List<WeekDay> base = originWeekList.get( p1 ).getList();
                    for (int i = 0; i < base.size(); i++)
                        if (weekDay.getId().equals( base.get( i ).getId() )) base.set( i, copy );
                    mPersonalizedCustomizationAdapter.notifyDataSetChanged();
                } else {
                    showToast( entity.getMsg() );
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError( e );
                dismissLoadingDialog();
            }
        } );
    }


    /**
     * 模板数据同步
     */
    private void templateSynchronization() {
        // Reached only through onViewClicked, after checkIsAllConfirmed passes; the request
        // carries just the token.
        showLoadingDialog( "请稍后..." );
        apiGo( api().templateSynchronization( Config.TOKEN ), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> entity) {
                dismissLoadingDialog();
                if (entity.isCodeSuccess()) {
                    showToast( "同步成功" );
                } else {
                    showToast( entity.getMsg() );
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError( e );
                dismissLoadingDialog();
            }
        } );
    }

    /**
     * 数据是否发生改变
     *
     * @param position
     * @return
     */
    public boolean isDataChanged(int position) {
        //获取到对应的源数据
        PersonalizedCustomizationBean oldPCB = originWeekList.get( position );
        // Compares the adapter's day with its baseline. This is a separate method from the bean's
        // isDataChanged() that checkIsAllConfirmed calls.
        PersonalizedCustomizationBean newPCB = mPersonalizedCustomizationAdapter.getData( position );

        if (oldPCB == null || newPCB == null)
            return false;

        // A different slot count is a change, as after an add that has not been saved yet.
        if (oldPCB.getList().size() != newPCB.getList().size())
            return true;

        // Slots are compared in order, so the same slots in another order count as changed.
        // Example: a baseline of 09:00-09:30 against a current 09:00-09:25 differs at the end and
        // returns true.
        for (int i = 0; i < oldPCB.getList().size(); i++) {
            WeekDay old = oldPCB.getList().get( i );
            WeekDay nw = newPCB.getList().get( i );
            if (!old.getStart().equals( nw.getStart() ))
                return true;
            if (!old.getEnd().equals( nw.getEnd() ))
                return true;
            if (old.getPrice() != nw.getPrice())
                return true;
        }
        return false;
    }


}
