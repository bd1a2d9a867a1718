/*
 * Tests the college tab's building blocks apart from the tab: API calls made straight through
 * ApiStore and ApiGo against the local backend, and the tab's adapters bound inside a bare host
 * Activity. The answer helper turns an asynchronous call into a returned value by idling the main
 * looper until onNext fires, so calls in a test run one after another. The show helper gives a
 * RecyclerView a fixed 1080 by 1920 layout so view holders exist and can be inspected and clicked.
 */
package com.brilario.zeersheng_t.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.ApiGo;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.adapter.HotConsultingAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.MajorDistributionAdapter;
import com.brilario.zeersheng_t.ui.main.bean.ConsultationMaterialsBean;
import com.brilario.zeersheng_t.ui.main.bean.ProfessionalDistribution;
import com.brilario.zeersheng_t.ui.main.bean.SchoolCollageBean;
import com.brilario.zeersheng_t.view.dialog.SeeMoreDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * The college tab's pieces (Fragment2 itself belongs to the last issue): the stand-in paths it
 * calls, the major rows with their "see more" dialog, and the hot-topic chips.
 */
@RunWith(RobolectricTestRunner.class)
public class CollegeTabPiecesTest {

    /**
     * A plain Activity serving as Context and window for adapters and dialogs; the app theme is
     * set on it so views inflated later resolve the app's styles.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Returns only what onNext receives; a call that only fails never sets result, so idleUntil
     * fails the test after its 10 s limit.
     */
    private <T> T answer(Observable<T> call) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        ApiGo.api(call, new OnResponse<T>() {
            @Override
            public void onNext(T t) {
                result.set(t);
            }
        });
        Backend.idleUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * The list becomes the host's whole content and is measured and laid out by hand, so holders
     * for every visible row exist before the test looks them up.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager lm) {
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);
        host.setContentView(rv, new FrameLayout.LayoutParams(1080, 1920));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void theTabsPathsAnswerForTheTeachersOwnColleges() throws Exception {
        ApiService api = ApiStore.createApi(ApiService.class);
        // majorList answers with the logged-in teacher's colleges; the first has cid 11, the id
        // the calls below use.
        List<SchoolCollageBean> colleges = answer(api.majorList(Config.TOKEN)).getData();
        assertEquals(2, colleges.size());
        assertEquals(11, colleges.get(0).getCid());
        assertEquals("计算机学院", colleges.get(0).getCname());

        // These seeded majors, four of them with the last at status 2, are what the adapter test
        // below renders.
        ProfessionalDistribution majors = answer(api.majorDistribution(Config.TOKEN, "11")).getData();
        assertEquals("0", majors.getType());
        assertEquals(4, majors.getMajorDistributionList().size());
        assertEquals(2, majors.getMajorDistributionList().get(3).getStatus());

        BaseBean<List<ConsultationMaterialsBean>> materials = answer(api.findSourceMaterial(Config.TOKEN, "12"));
        assertEquals("管理学真题汇编", materials.getData().get(0).getSourceMaterial());
        assertEquals("东华大学", materials.getData().get(0).getSchoolName());

        // An id the teacher has no college for still reaches onNext, carrying a message instead of
        // data, which is why answer returns here.
        assertEquals("学院不存在", answer(api.majorDistribution(Config.TOKEN, "21")).getMsg());
    }

    @Test
    public void aMajorWithACommentOpensTheSeeMoreDialog() throws Exception {
        ApiService api = ApiStore.createApi(ApiService.class);
        MajorDistributionAdapter adapter = new MajorDistributionAdapter(host);
        // This listener opens a SeeMoreDialog and fills it with the major's name and label, which
        // is what the click below is checked against.
        adapter.setSeeMoreListener(data -> {
            SeeMoreDialog dialog = new SeeMoreDialog(host);
            dialog.show();
            dialog.setData(data.getMajorName(), data.getLabel());
        });
        adapter.addDataList(answer(api.majorDistribution(Config.TOKEN, "11")).getData().getMajorDistributionList());
        RecyclerView rv = show(adapter, new LinearLayoutManager(host));

        // Row 1's major has no comment, so its more icon is hidden; row 0 shows code and name
        // together and its icon opens the dialog.
        View plain = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.iv_more).getVisibility());
        View commented = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("081200 计算机科学与技术", ((TextView) commented.findViewById(R.id.tv_name)).getText().toString());
        commented.findViewById(R.id.iv_more).performClick();

        // The listener opened the dialog during performClick, so it is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("计算机科学与技术", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("学术型硕士，招生30人", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_close).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void twelveHotTopicsTheMostTheEditorAllowsAllGetABackground() {
        HotConsultingAdapter adapter = new HotConsultingAdapter(host);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < 12; i++) tags.add("话题" + i);
        adapter.addDataList(tags);
        RecyclerView rv = show(adapter, new GridLayoutManager(host, 3));
        for (int i = 0; i < 12; i++) {
            View chip = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("话题" + i, ((TextView) chip.findViewById(R.id.tv_type)).getText().toString());
            assertTrue(chip.findViewById(R.id.ll).getBackground() != null);
        }
    }
}
