/*
 * Declares the HTTP endpoints of the backend as a Retrofit interface. Retrofit builds the
 * implementation at runtime from the annotations, so each method describes only one request and
 * the type its reply is read into. Nearly every method takes the login token as an explicit
 * Authorization argument, which callers obtain from a login call and pass on each later request.
 * Most methods return an RxJava Observable, which needs an RxJava call adapter on the Retrofit
 * instance. The three upload methods that return Call are run by execute or enqueue. Every reply
 * is read into BaseBean or BaseJsonBean, with the payload type as the generic argument.
 */
package com.brilario.zeersheng_t.net;

import com.brilario.zeersheng_t.ui.college.bean.CollegeDetailBean;
import com.brilario.zeersheng_t.ui.college.bean.TeacherBean;
import com.brilario.zeersheng_t.ui.consulting.bean.HotTagBean;
import com.brilario.zeersheng_t.ui.consulting.bean.HotTagListBean;
import com.brilario.zeersheng_t.ui.consulting.bean.SaveHotTagBean;
import com.brilario.zeersheng_t.ui.education.bean.ArticleDTO;
import com.brilario.zeersheng_t.ui.education.bean.EducationArticleBean;
import com.brilario.zeersheng_t.ui.education.bean.EducationBean;
import com.brilario.zeersheng_t.ui.education.bean.EducationListDTO;
import com.brilario.zeersheng_t.ui.information.bean.ArticleDetailBean;
import com.brilario.zeersheng_t.ui.login.model.Login;
import com.brilario.zeersheng_t.ui.main.bean.AddTime;
import com.brilario.zeersheng_t.ui.main.bean.AppointmentBean;
import com.brilario.zeersheng_t.ui.main.bean.CollageInformationBean;
import com.brilario.zeersheng_t.ui.main.bean.ConsultationMaterialsBean;
import com.brilario.zeersheng_t.ui.main.bean.ConsultingTrendsBean;
import com.brilario.zeersheng_t.ui.main.bean.EditAppointmentBean;
import com.brilario.zeersheng_t.ui.main.bean.EditTimeDTO;
import com.brilario.zeersheng_t.ui.main.bean.MajorModel;
import com.brilario.zeersheng_t.ui.main.bean.MyCustomeList;
import com.brilario.zeersheng_t.ui.main.bean.MyIncome;
import com.brilario.zeersheng_t.ui.main.bean.MyIncomeBean;
import com.brilario.zeersheng_t.ui.main.bean.PartTimeBean;
import com.brilario.zeersheng_t.ui.main.bean.PersonalizedCustomizationBean;
import com.brilario.zeersheng_t.ui.main.bean.ProfessionalDistribution;
import com.brilario.zeersheng_t.ui.main.bean.SchoolCollageBean;
import com.brilario.zeersheng_t.ui.main.bean.SearchZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.bean.TimeBean;
import com.brilario.zeersheng_t.ui.main.bean.UserDoneOrder;
import com.brilario.zeersheng_t.ui.main.bean.WorkBackgroundBean;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.bean.ReportBean;
import com.brilario.zeersheng_t.ui.message.bean.MessageListBean;
import com.brilario.zeersheng_t.ui.message.bean.MessageListItemBean;
import com.brilario.zeersheng_t.ui.mine.bean.AddXZRBean;
import com.brilario.zeersheng_t.ui.mine.bean.ConsultationEvaluationTag;
import com.brilario.zeersheng_t.ui.mine.bean.EduCYBean;
import com.brilario.zeersheng_t.ui.mine.bean.EducationEntrepreneurshipBean;
import com.brilario.zeersheng_t.ui.mine.bean.MyLeve;
import com.brilario.zeersheng_t.ui.mine.bean.MyWelfare;
import com.brilario.zeersheng_t.ui.mine.bean.Paper;
import com.brilario.zeersheng_t.ui.mine.bean.ProjectRecruitmentBean;
import com.brilario.zeersheng_t.ui.mine.bean.SaveXZRBean;
import com.brilario.zeersheng_t.ui.mine.bean.SeriousIllnessGuaranteeBean;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherDetailBean;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherRecruitBean;
import com.brilario.zeersheng_t.ui.mine.bean.ThesisHelpBean;
import com.brilario.zeersheng_t.ui.mine.bean.XZRBean;
import com.brilario.zeersheng_t.view.dialog.bean.AddPartTimeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Starts the template group: list, add, update, delete and synchronization all sit under
     * /major/teacher/template and all need the token. This method reads the list into
     * MyCustomeList, while getCustomEditTimeList fetches the same path and reads it into TimeBean.
     * A change to that reply's JSON therefore has to suit both types. The generic argument of
     * BaseBean is what the converter fills, so the declared type, not the path, decides how the
     * reply is read.
     */
    @GET("/major/teacher/template/list")
    Observable<BaseBean<MyCustomeList>> templateList(@Header("Authorization") String authorization);

    /**
     * The WeekDay object is turned into the request body by the converter configured on the
     * Retrofit instance. If that conversion fails, Retrofit reports the error on the client before
     * anything is sent. The reply payload is typed Object, so no particular shape is read from it.
     * templateModify posts the same body type, so both calls follow any change to WeekDay.
     */
    @POST("/major/teacher/template/add")
    Observable<BaseBean<Object>> templateAdd(@Header("Authorization") String authorization,
                                             @Body PersonalizedCustomizationBean.WeekDay weekDay);

    /**
     * Identical to templateAdd apart from the path. Whether the server treats the WeekDay as new
     * or as a change depends only on which of the two methods is called. The reply payload is
     * again typed Object.
     */
    @POST("/major/teacher/template/update")
    Observable<BaseBean<Object>> templateModify(@Header("Authorization") String authorization,
                                                @Body PersonalizedCustomizationBean.WeekDay weekDay);

    /**
     * Sends an HTTP DELETE with the id as the last path segment. Because Retrofit encodes path
     * values, an id containing a slash is sent as %2F and stays one segment.
     * deleteMajorReservationDate addresses this same path with GET, so the HTTP verb the server
     * receives depends on which method a screen calls.
     */
    @DELETE("/major/teacher/template/delete/{id}")
    Observable<BaseBean<String>> templateDelete(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * A GET that carries only the token, with no parameters or body. Unlike templateList it reads
     * no template data back; its payload is just a String.
     */
    @GET("/major/teacher/template/templateSynchronization")
    Observable<BaseBean<String>> templateSynchronization(@Header("Authorization") String authorization);

    /**
     * The login calls and sendLoginCode have no Authorization header, because they come before
     * there is a token. The returned String is passed as the header value by the other calls.
     */
    @POST("/teacher/login/loginToPassword")
    Observable<BaseBean<String>> loginWithPassword(@Body Login login);

    /**
     * Asks the server to text a login code to the phone in tel.
     */
    @POST("/teacher/login/sendCode")
    Observable<BaseBean<String>> sendLoginCode(@Body Login login);

    /**
     * Shares the Login body type with loginWithPassword and sendLoginCode, and only the path tells
     * the three apart. The one Login class must therefore carry the fields each of these requests
     * sends, and a change to it reaches all three.
     */
    @POST("/teacher/login/loginToCode")
    Observable<BaseBean<String>> loginWithCode(@Body Login login);

    @POST("/teacher/login/outLogin")
    Observable<BaseBean<String>> outLogin(@Header("Authorization") String authorization);

    @Multipart
    @POST("/user/login/uploadImage")
    Observable<BaseBean> uploadImage(@Part MultipartBody.Part image);


    //************************************************************************************** 用户，老师等个人信息 *****
    //用户卖出流水
    @POST("/MajorOrder/historyUserConsultation")
    Observable<BaseBean<BaseListBean<UserDoneOrder>>> historyUserConsultation(
            @Header("Authorization") String authorization, @Query("id") String id,
            @Query("page") String page, @Query("size") String size);

    //顾问补充信息
    @GET("/MajorTeacherDetails/teacherSchoolprofession")
    Observable<BaseBean<WorkBackgroundBean>> teacherSchoolprofession(@Header("Authorization") String authorization);

    //顾问个人主页
    @GET("/majorTeacher/myTeacherItem")
    Observable<BaseBean<TeacherDetailBean>> teacherDetail(@Header("Authorization") String authorization);

    //附加个人简介
    @GET("/MajorTeacherDetails/updatePersonalProfile/{id}/{profile}")
    Observable<BaseBean<String>> updatePersonalProfile(@Header("Authorization") String authorization, @Path("id") String id,@Path("profile") String profile);

    //老师教育创业--------
    @POST("/MajorTeacherDetails/educationEntrepreneurship")
    Observable<BaseBean<List<EduCYBean>>> educationEntrepreneurship(@Header("Authorization") String authorization);

    //项目中介
    @POST("/MajorTeacherDetails/projectRecruitment")
    Observable<BaseBean<List<ProjectRecruitmentBean>>> getProjectRecruitment(@Header("Authorization") String Authorization);

    //大病担保列表
    @POST("/MajorTeacherDetails/seriousIllnessGuarantee")
    Observable<BaseBean<List<SeriousIllnessGuaranteeBean>>> getSeriousIllnessGuarantee(@Header("Authorization") String
                                                                                               authorization);

    //为我提供大病担保
    @POST("/MajorTeacherDetails/seriousIllnessGuarantee")
    Observable<BaseBean<String>> seriousIllnessGuarantee(@Header("Authorization") String
                                                                   authorization);


    //老师的论文资料
    @POST("/MajorTeacherDetails/paperSupportList")
    Observable<BaseBean<List<ThesisHelpBean>>> getThesisHelp(
            @Header("Authorization") String token);


    //我提供项目中介
    @POST("/MajorTeacherDetails/projectRecruitment")
    Observable<BaseBean<String>> projectRecruitment(@Header("Authorization") String token);

    //我提供论文资料
    @POST("/MajorTeacherDetails/teacherRecruitment")
    Observable<BaseBean> teacherRecruitment(@Header("Authorization") String Authorization, @Body TeacherRecruitBean
            teacherRecruitBean);

    //功能：影响力-------------
    //更新论文资料
    @POST("/MajorTeacherDetails/updateResearchPaper")
    Observable<BaseBean<String>> updateResearchPaper(@Header("Authorization") String
                                                             authorization, @Body Paper paper);

    //影响力
    @POST("/MajorTeacherDetails/seeResearchPaper")
    Observable<BaseBean<List<Paper>>> seeResearchPaper(@Header("Authorization") String token);
    //找老师-搜索论文资料
    @POST("/MajorTeacherDetails/queryTeacherRecruitment")
    Observable<BaseBean<List<TeacherRecruitBean>>> queryTeacherRecruitment
    (@Header("Authorization") String
             token, @Query("query") String
             query);


    //功能：申请加入美育星专业顾问-------------
    //修改院校专业背景
    @GET("/MajorTeacherDetails/addTeacherSchoolprofession")
    Observable<BaseBean<String>> editteacherSchoolprofession(
            @Header("Authorization") String authorization,
            @Query("attention") String attention,
            @Query("benkexuexiao") String benkexuexiao,
            @Query("benkezhuanye") String benkezhuanye,
            @Query("boshixuexiao") String boshixuexiao,
            @Query("collegeName") String collegeName,
            @Query("fansNum") String fansNum,
            @Query("schoolName") String schoolName,
            @Query("suoshixuexiao") String suoshixuexiao
    );

    //丰富工作背景
    @POST("/MajorTeacherDetails/upTeacherVisitingScholarExperience")
    Observable<BaseBean<List<String>>> upTeacherVisitingScholarExperience(
            @Header("Authorization") String authorization, @Query("updateE") String experience
    );

    //选择工作背景
    @GET("/MajorTeacherDetails/selectTeacherVisitingScholarExperience")
    Observable<BaseBean<List<String>>> selectTeacherVisitingScholarExperience(
            @Header("Authorization") String authorization
    );

    //修改老师的咨询热点
    @POST("/MajorTeacherDetails/updateTeacherConsultationHotspot")
    Observable<BaseBean<Object>> updateTeacherConsultationHotspot(
            @Header("Authorization") String authorization, @Body SaveHotTagBean saveHotTag);

    //查看老师的咨询热点
    @POST("/MajorTeacherDetails/seeTeacherConsultationHotspot")
    Observable<BaseBean<HotTagListBean>> seeTeacherConsultationHotspot(
            @Header("Authorization") String authorization, @Query("id") String id
    );

    //老师添加擅长风格/老师的视频热点
    @POST("/MajorTeacherDetails/updateTeacherStyle")
    Observable<BaseBean<String>> updateTeacherStyle(
            @Header("Authorization") String authorization, @Body List<String> styles, @Query("status") String status
    );

    //老师风格查询
    @POST("/MajorTeacherDetails/seeTeacherStyle")
    Observable<BaseBean<List<String>>> seeTeacherStyle(
            @Header("Authorization") String authorization
    );

    //征身份上传图片 AddXZRBean
    @Multipart
    @POST("/user/login/uploadImage")
    Call<BaseBean> post_file(@Header("Authorization") String authorization, @Part MultipartBody.Part file);

    //上传老师风格视频
    @Multipart
    @POST("/MajorTeacherDetails/uploadTeacherStyle")
    Call<BaseBean<String>> uploadTeacherStyle(@Header("Authorization") String authorization, @Part MultipartBody.Part file);

    //征身份上传自己头像
    @Multipart
    @POST("/MajorTeacherDetails/uploadTeacherAvatar")
    Call<BaseBean<Object>>uploadTeacherAvatar(@Header("Authorization") String token, @Part
            MultipartBody.Part avatar);

    //功能：获取可绑定的所有专业-------------
    @POST("/MajorTeacherDetails/seeSwitchSchool")
    Observable<BaseBean<List<SchoolCollageBean>>> majorList(@Header("Authorization") String
                                                                    authorization);

    //功能：获取老师id
    @POST("/MajorOrder/getTeacherId")
    Observable<BaseBean<String>> getTeacherId(@Header("Authorization") String
                                                      authorization);

    //专业综合接口
    @POST("/MajorTeacherDetails/majorDistribution/{collegeId}")
    Observable<BaseBean<ProfessionalDistribution>> majorDistribution(
            @Header("Authorization") String authorization, @Path("collegeId") String collegeId);

    //提交报告
    @POST("/MajorOrder/majotType")
    Observable<BaseBean<String>> report(
            @Header("Authorization") String authorization, @Body ReportBean reportBean);

    //我的专业列表
    @GET("/major/order/professionalDistributionTeacher/{id}")
    Observable<BaseBean<List<MajorModel>>> getMyMajor(
            @Header("Authorization") String authorization, @Path("id") String id);

    //功能：提交建议------------
    @POST("/MajorTeacherDetails/InsertSuggestions")
    Observable<BaseBean<String>> InsertSuggestions(
            @Header("Authorization") String authorization,
            @Query("suggestions") String suggestions);

    /**
     * Posts the AddTime object as the converted request body, with the token header, and reads the
     * reply payload as a String. Everything travels in the body here, unlike insertClock, whose
     * values go in the URL query.
     */
    @POST("/MajorTeacherDetails/addTime")
    Observable<BaseBean<String>> addTime(@Header("Authorization") String authorization, @Body
    AddTime addTime);

    //标记订单已读
    @GET("/MajorOrder/updateUnread/{orderId}")
    Observable<BaseBean<Object>> updateUnread(
            @Header("Authorization") String authorization, @Path("orderId") String orderId);

    //功能：获取添加顾问的专业--------------
    @POST("/major/school/collegeConsultation")
    Observable<BaseBean<List<CollageInformationBean>>> collegeConsultation
    (@Header("Authorization") String authorization, @Body RequestBody requestBody);

    //功能：获取顾问资料的简要介绍----------
    @POST("/MajorTeacherDetails/findSourceMaterial")
    Observable<BaseBean<List<ConsultationMaterialsBean>>> findSourceMaterial
    (@Header("Authorization") String authorization, @Query("collegeId") String collegeId);

    //功能：获取顾问资料的详细介绍----------
    @GET("/major/school/collegeConsultationItem/{id}")
    Observable<BaseBean<ArticleDetailBean>> articleDetail
    (@Header("Authorization") String authorization, @Path("id") String id);

    //功能：顾问资料点赞----------
    @GET("/major/school/advisoryLike/{id}")
    Observable<BaseBean> articleLike
    (@Header("Authorization") String authorization, @Path("id") String id);

    //功能：获取老师可预约时段---------
    @GET("/majorTeacher/appointmentTime/{teacherId}/{type}")
    Observable<BaseBean<List<PartTimeBean>>> appointmentTime
    (@Header("Authorization") String authorization, @Path("teacherId") int teacherId, @Path
            ("type") int type);

    @POST("/MajorOrder/insertClock")
    Observable<BaseBean<String>> insertClock
            (@Header("Authorization") String authorization, @Query("clock") String clock,
             @Query("id") String id);

    //咨客提交订单列表
    @GET("/MajorOrder/getMajorOrderList/{page}/{size}")
    Observable<BaseBean<BaseListBean<ZuxunDynamicBean>>> getMajorOrderList(
            @Header("Authorization") String authorization,
            @Path("page") String page,
            @Path("size") String size);

    //根据日期获取时段模版
    @GET("/MajorOrder/getAllDateTemplate/{date}")
    Observable<BaseBean<List<AddPartTimeBean>>> getAllDateTemplate(
            @Header("Authorization") String authorization,
            @Path("date") String date);

    //获取已预约的时段
    @GET("/MajorOrder/getMajorReservationDate/{reservationDate}")
    Observable<BaseBean<TimeBean>> getEditTimeList(
            @Header("Authorization") String authorization,
            @Path("reservationDate") String reservationDate);

    //添加预约
    @POST("/MajorOrder/MajorReservationDateList")
    Observable<BaseBean<Object>> majorReservationDateBo(
            @Header("Authorization") String authorization,
            @Body AppointmentBean appointmentBean);

    //完成咨询
    @GET("/MajorOrder/goFinish/{orderId}")
    Observable<BaseBean<String>> goFinish(@Header("Authorization") String authorization, @Path("orderId") String orderId);

    //申请退款
    @POST("/MajorOrder/goRefundOrder/{orderId}")
    Observable<BaseBean<String>> goRefundOrder(@Header("Authorization") String authorization, @Path("orderId") String orderId);

    //删除预约时长
    @GET("/MajorOrder/deleteMajorReservationDate/{id}")
    Observable<BaseBean<String>> deleteAppointment(@Header("Authorization") String authorization, @Path("id") String id);


    //获取咨询成本走势
    @GET("/majorTeacher/consultingCostTrends")
    Observable<BaseBean<List<ConsultingTrendsBean>>> consultingCostTrends(@Header("Authorization") String authorization);

    //老师获取已预约时间段
    @GET("/MajorOrder/getMajorReservationDate/{reservationDate}")
    Observable<BaseBean<EditAppointmentBean>> getMajorReservationDate(
            @Header("Authorization") String authorization,
            @Path("reservationDate") String reservationDate);

    //获取所有模版
    @GET("/major/teacher/template/list")
    Observable<BaseBean<TimeBean>> getCustomEditTimeList(@Header("Authorization") String authorization);

    //提交修改自定义预约时间
    @POST("/major/teacher/template/addTemplate")
    Observable<BaseBean> commitCustomEditTime(@Header("Authorization") String authorization,
                                              @Body List<TimeBean.Time> time);

    //老师统计中提交修改预约时间
    @POST("/MajorOrder/editMyMajorReservationDateList")
    Observable<BaseBean> commitEditTime(@Header("Authorization") String authorization, @Body EditTimeDTO editTime);

    //删除模版时段
    @GET("/major/teacher/template/delete/{id}")
    Observable<BaseBean<String>> deleteMajorReservationDate(
            @Header("Authorization") String authorization, @Path("id") String id);

    //功能：点击申请加入美育星-------------
    @POST("/MajorTeacherDetails/positionAuthentication")
    Observable<BaseBean<AddXZRBean>> positionAuthentication(@Header("Authorization") String authorization,
                                                            @Body AddXZRBean addXZRBean);

    //功能：添加代表作，精彩教育视频-------------
    @POST("/MajorTeacherDetails/updateOrter")
    Observable<BaseBean<Object>> updateOrter(@Header("Authorization") String authorization,
                                             @Body SaveXZRBean saveXZRBean);

    //功能：查询专业老师信息-------------
    @POST("/MajorTeacherDetails/seePosition")
    Observable<BaseBean<XZRBean>> seePosition(@Header("Authorization") String authorization);

    //功能：更新福利信息----------
    @POST("/MajorTeacherDetails/updateWelfare")
    Observable<BaseBean<Object>> updateWelfare(@Header("Authorization") String authorization,
                                               @Query("address") String address,
                                               @Query("name") String name,
                                               @Query("tel") String tel,
                                               @Query("id") String id);

    //功能：搜索提交订单列表
    @POST("/MajorOrder/getMajorOrderList")
    Observable<BaseBean<SearchZuxunDynamicBean>> searchMajorOrderList(
            @Header("Authorization") String authorization, @Query("query") String query);

    //功能：评论提交订单列表
    @GET("/MajorOrder/getMajorCommentList/{page}/{size}")
    Observable<BaseBean<BaseListBean<ZuxunDynamicBean>>> getMajorCommentList(
            @Header("Authorization") String authorization,
            @Path("page") String page,
            @Path("size") String size);

    //查看热点
    @POST("/MajorTeacherDetails/seeLabel")
    Observable<BaseBean<ConsultationEvaluationTag>> seeLabel(@Header("Authorization") String authorization);

    //功能：我的收益---------
    //已发放
    @POST("/MajorTeacherDetails/seeYesSmall")
    Observable<BaseBean<List<MyIncome>>> myIncomeYiFa(@Header("Authorization") String authorization);

    //未发放
    @POST("/MajorTeacherDetails/seeNoSmall")
    Observable<BaseBean<List<MyIncome>>> myIncomeWeiFa(@Header("Authorization") String authorization);

    //功能：显示我的海报-------------
    @POST("/wallet/seePoster")
    Observable<BaseBean<List<String>>> seePoster(@Header("Authorization") String authorization);

    //功能：教育者创业MVVM-------------
    @POST("/MajorTeacherDetails/educationEntrepreneurship")
    Observable<BaseBean<EducationEntrepreneurshipBean>> getEducationEntrepreneurship(@Header("Authorization") String
                                                                                            Authorization);

    //教育学列表-------------
    //文章详情
    @GET("/education/article/articleItem/{articleId}")
    Observable<BaseBean<ArticleDetailBean>> getEducationDetail(@Header("Authorization") String Authorization,
                                                               @Path("articleId") int articleId);

    //文章点赞
    @GET("/education/article/articleLike/{articleId}")
    Observable<BaseBean> educationArticleLike(@Header("Authorization") String Authorization,
                                              @Path("articleId") int articleId);

    //功能：查看学院老师列表-------------
    @POST("/major/school/faculty")
    Observable<BaseJsonBean<List<TeacherBean>>> teacherList(@Header("Authorization") String
                                                                    Authorization, @Body RequestBody requestBody);

    //学校详情
    @GET("/major/school/collegeDetails/{teacherId}/{collegeId}")
    Observable<BaseBean<CollegeDetailBean>> collegeDetails(@Header("Authorization") String
                                                                   Authorization, @Path("teacherId")
                                                                   int teacherId, @Path("collegeId") int
                                                                   collegeId);

    //功能：资讯列表-------------
    @POST("/education/article/educationArticleItem")
    Observable<BaseBean<List<EducationArticleBean>>> getEducationArticleList(@Header("Authorization") String
                                                                                     Authorization, @Body ArticleDTO articleDTO);

    //教育学列表-------------
    @POST("/education/article/searchArticlePage")
    Observable<BaseBean<List<EducationArticleBean>>> getEducationList(@Header("Authorization") String
                                                                              Authorization, @Body EducationListDTO educationListDTO);

    //教育学首页数据-------------
    @GET("/education/article/educationIndexData")
    Observable<BaseBean<EducationBean>> getEducationData(@Header("Authorization") String
                                                                 Authorization);

    //功能：消息模块接口-------------
    //获取未读数量
    @GET("/message/unread")
    Observable<BaseBean<Integer>> memberUnread(@Header("Authorization") String
                                                       Authorization);

    //获取消息列表
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/message/list")
    Observable<BaseJsonBean<List<MessageListBean>>> messageList(@Header("Authorization") String
                                                                        Authorization, @Body RequestBody requestBody);

    //获取消息条目列表
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/message/listItem")
    Observable<BaseJsonBean<List<MessageListItemBean>>> messageListItem(@Header("Authorization") String
                                                                                Authorization, @Body RequestBody requestBody);

    //标记已读
    @POST("/message/mark")
    Observable<BaseJsonBean<String>> messageMark(@Header("Authorization") String
                                                         Authorization, @Query("ids") String ids);

    //取消标记
    @POST("/message/cancelMark")
    Observable<BaseJsonBean<String>> messageCancelMark(@Header("Authorization") String
                                                               Authorization, @Query("ids") String ids);

    //删除
    @DELETE("/message/delete/{ids}")
    Observable<BaseJsonBean<String>> messageDelete(@Header("Authorization") String
                                                           Authorization, @Path("ids") String ids);

    //获取重要消息
    @GET("/message/importantMessagePage")
    Observable<BaseJsonBean<List<MessageListItemBean>>> importantMessagePage(@Header("Authorization") String
                                                                                     Authorization, @Query("page") int page, @Query("size") int size);

    //获取重要消息数量
    @GET("/message/importantMessage")
    Observable<BaseBean<Integer>> importantMessage(@Header("Authorization") String
                                                           Authorization);

    //功能：主页-------------
    //福利
    @POST("/MajorTeacherDetails/welfare")
    Observable<BaseBean<MyWelfare>> welfare(@Header("Authorization") String
                                                    Authorization);

    //收益
    @POST("/MajorTeacherDetails/myIncome")
    Observable<BaseBean<MyIncomeBean>> myIncome(@Header("Authorization") String
                                                        Authorization);

    //等级权限
    @POST("/MajorTeacherDetails/myLevel")
    Observable<BaseBean<MyLeve>> myLevel(@Header("Authorization") String
                                                 Authorization);

    //获取顾问热度标签
    @POST("/MajorTeacherDetails/seeLabel")
    Observable<BaseBean<List<String>>> seeHotLabel(@Header("Authorization") String
                                                           Authorization);

    //修改热点标签
    @POST("/MajorTeacherDetails/updateLabel")
    Observable<BaseBean<String>> updateLabel(@Header("Authorization") String
                                                     Authorization, @Body HotTagBean hotTagBean);
}
