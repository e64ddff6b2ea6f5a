/*
 * Declares the owner app's backend HTTP endpoints as Retrofit methods, covering login and
 * registration, houses and their members, fee bills and payment orders, notices, visitors, repair
 * orders, face images, activities and messages. Every method returns an rx Observable of
 * BaseCallModel for a single payload or BaseListCallModel for a list, so nothing is sent until
 * that Observable is subscribed. Payment spans several calls: createSystemOrder yields a
 * SystemOrderBean, and the per-channel create*Order methods take an orderId, payMoney and subject.
 * Each channel path (zfb, wx, cmb, rcb) also has an orderState GET that returns OrderPayResult for
 * that orderId.
 */
package com.rennelor.home.api;

import com.rennelor.home.api.oss.OssUploadInfo;
import com.rennelor.home.bean.PropertyPayBean;
import com.rennelor.home.bean.ZsOrderBean;
import com.rennelor.home.bean.model.ActivityBean;
import com.rennelor.home.bean.model.ActivityDetailBean;
import com.rennelor.home.bean.model.ActivityRecordBean;
import com.rennelor.home.bean.model.BannerBean;
import com.rennelor.home.bean.model.BuildBean;
import com.rennelor.home.bean.model.CommonPhoneBean;
import com.rennelor.home.bean.model.CompanyBean;
import com.rennelor.home.bean.model.DeleteUserBean;
import com.rennelor.home.bean.model.FloorInfoBean;
import com.rennelor.home.bean.model.HouseDetailBean;
import com.rennelor.home.bean.model.InviteVisitorsBean;
import com.rennelor.home.bean.model.LoginUserBean;
import com.rennelor.home.bean.model.MemberRoleBean;
import com.rennelor.home.bean.model.MsgBean;
import com.rennelor.home.bean.model.MyHouseBean;
import com.rennelor.home.bean.model.MyVerifyHouseBean;
import com.rennelor.home.bean.model.NoticeBean;
import com.rennelor.home.bean.model.NsOrderBean;
import com.rennelor.home.bean.model.OpenDoorBean;
import com.rennelor.home.bean.model.OrderBean;
import com.rennelor.home.bean.model.OrderDetailBean;
import com.rennelor.home.bean.model.OrderPayResult;
import com.rennelor.home.bean.model.PayRecordBean;
import com.rennelor.home.bean.model.PropertyCompanyBean;
import com.rennelor.home.bean.model.RepairOrderBean;
import com.rennelor.home.bean.model.RepairRecordBean;
import com.rennelor.home.bean.model.SignUpInfoBean;
import com.rennelor.home.bean.model.SystemOrderBean;
import com.rennelor.home.bean.model.UploadRepairPicBean;
import com.rennelor.home.bean.model.UserFaceBean;
import com.rennelor.home.bean.model.UserInfoBean;
import com.rennelor.home.bean.model.VisitorsDetailBean;
import com.rennelor.home.bean.model.VisitorsRecordBean;
import com.rennelor.home.bean.model.WaitCheckHouseBean;
import com.rennelor.home.bean.model.zCustomerEntity;
import com.rennelor.home.utils.PreferencesUtils;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so this value is read from
     * PreferencesUtils only once, when the first access to this field initializes the interface.
     * It then keeps that value even if the stored company id changes later. An exception thrown
     * during that read surfaces as an ExceptionInInitializerError at that first access.
     */
    String companyName = PreferencesUtils.getInstance().getLocalCompanyId();

    /**
     * 校验更新
     */
    @FormUrlEncoded
    @POST("app/common/yezhu/checkForUpdates")
    Observable<BaseCallModel<String>> updateApp(@Field("appVersionNumber") String versionNumber);


    /**
     * 获取短信验证码
     *
     * @param phone 手机号码
     * @param type  类型
     */

    @FormUrlEncoded
    @POST("app/common/yezhu/getVerificationCode")
    Observable<BaseCallModel> gainVerifyCode(@Field("phone") String phone,
                                             @Field("type") String type);


    /**
     * 注册新账号
     */
    @FormUrlEncoded
    @POST("app/common/yezhu/ownerAppPhoneRegister")
    Observable<BaseCallModel<LoginUserBean>> registerAccount(
            @Field("phone") String phone,
            @Field("propertyName") String propertyName,
            @Field("verificationCode") String verificationCode
    );


    /**
     * 获取当前用户信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/common/yezhu/info")
    Observable<BaseCallModel<UserInfoBean>> getUserInfo(@Field("propertyCompany") String propertyCompany);


    /**
     * 退出登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/common/yezhu/logout")
    Observable<BaseCallModel> loginOut(@Field("useless") String useless);

    /**
     * 验证个人信息(登录)
     *
     * @param account  账号(手机)
     * @param password 密码
     * @param context  当前手机设备id 推送用
     */

    @FormUrlEncoded
    @POST("app/common/yezhu/login")
    Observable<BaseCallModel<LoginUserBean>> goLogin(@Field("account") String account, @Field("password") String password,
                                                     @Field("context") String context);

    /**
     * 修改修改手机号
     *
     * @param certifiedId  身份证
     * @param certifiedRoom 房间号
     * @param newPhone   新手机号
     * @param oldPhone   原手机号
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/updateIdentityAuthentication")
    Observable<BaseCallModel> updateAuthenticationPhone(@Field("certifiedId") String certifiedId,
                                                        @Field("certifiedRoom") String certifiedRoom,
                                                        @Field("code") String code,
                                                        @Field("newPhone") String newPhone,
                                                        @Field("oldPhone") String oldPhone);

    /**
     * 根据用户账号及物业公司查询其下所有物业和用户信息
     *
     * @param account  账号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("app/common/yezhu/preLogin")
    Observable<BaseListCallModel<CompanyBean>> prepareLogin(@Field("account") String account, @Field("password") String password);


    /**
     * 修改登录密码(并登录)
     *
     * @param oldPassword  密码
     * @param password     新密码
     * @param phone        手机
     * @param type         1.忘記密碼,2.修改密瑪
     * @param propertyName 物业
     */
    @FormUrlEncoded
    @POST("app/common/yezhu/updateNewPassWord")
    Observable<BaseCallModel> setNewPwd(@Field("oldPassword") String oldPassword, @Field("password") String password,
                                        @Field("phone") String phone, @Field("type") String type,
                                        @Field("propertyName") String propertyName);


    /**
     * 验证验证码
     *
     * @param phone            手机
     * @param verificationCode 验证码
     */
    @FormUrlEncoded
    @POST("app/common/yezhu/forgetPassWordVerification")
    Observable<BaseCallModel> forgetPwdVerify(@Field("phone") String phone, @Field("verificationCode") String verificationCode);

    //上传头像
    @Multipart
    @POST("app/common/yezhu/uploadingSave")
    Observable<BaseCallModel> uploadPic(@Part List<MultipartBody.Part> parts);

    //修改用户名
    @FormUrlEncoded
    @POST("app/common/yezhu/updateAppName")
    Observable<BaseCallModel> changeUserName(@Field("name") String name, @Field("phone") String phone);

    /**
     * 物业缴费
     *
     * @param pid 收费项目id
     */
    @GET("app/yezhu/fee/queryBillingFee")
    Observable<BaseListCallModel<PropertyPayBean>> getHouseCoast(@Query("pid") String pid);

    /**
     * 获取支付缴费方式
     *
     * @return
     */
    @GET("app/order/availablePaymentMethod")
    Observable<BaseListCallModel<String>> getPayWay();

    /**
     * 创建订单
     *
     * @param bId          小区id
     * @param feeIds       收费项目id
     * @param hId          房间id
     * @param merchantPayScene 1--app微信支付 2--微信公众号支付
     * @param payMoenys    支付具体价格
     * @param payMoney     支付总价格
     * @param payType      支付方式 微信等支付类型
     * @param payUse       1-信息费，2-保证金
     * @param payWay       1 订单 ，2红包
     * @param propertyIds  物业id
     * @param khName
     *             用户真实账号
     * @return
     */
    @FormUrlEncoded
    @POST("app/order/creatPayNo")
    Observable<BaseCallModel<SystemOrderBean>> createSystemOrder(@Field("bId") String bId,
                                                                 @Field("feeIds") String feeIds, @Field("hId") String hId,
                                                                 @Field("merchantPayScene") String merchantPayScene,
                                                                 @Field("payMoenys") String payMoenys,
                                                                 @Field("payMoney") String payMoney,
                                                                 @Field("payType") String payType,
                                                                 @Field("payUse") String payUse,
                                                                 @Field("payWay") String payWay,
                                                                 @Field("propertyIds") String propertyIds,
                                                                 @Field("khName") String khName
    );


    /**
     * 缴费记录
     *
     * @param pid 收费项目id
     */

    @FormUrlEncoded
    @POST("app/yezhu/fee/queryOpenFee")
    Observable<BaseListCallModel<PayRecordBean>> getPayRecord(@Field("pid") String pid);


    /**
     * 阿篮币支付
     *
     * @param orderId
     * @param payMoney
     * @param subject
     */
    @FormUrlEncoded
    @POST("app/pay/rcb/createRcbZfbAppPayOrder")
    Observable<BaseCallModel<String>> createNsALiOrder(@Field("orderId") String orderId, @Field("payMoney") String payMoney,
                                                       @Field("subject") String subject);

    /**
     * 农商微信支付
     */
    @FormUrlEncoded
    @POST("app/pay/rcb/createRcbWxAppPayOrder")
    Observable<BaseCallModel<NsOrderBean>> createNsWxOrder(@Field("orderId") String orderId, @Field("payMoney") String payMoney,
                                                           @Field("subject") String subject);

    /**
     * 招商支付
     */
    @FormUrlEncoded
    @POST("app/pay/cmb/createAliAppPayOrder")
    Observable<BaseCallModel<String>> createZsALiOrder(@Field("orderId") String orderId, @Field("payMoney") String payMoney,
                                                       @Field("subject") String subject);

    /**
     * 招商微信支付
     */
    @FormUrlEncoded
    @POST("app/pay/cmb/createWxAppPayOrder")
    Observable<BaseCallModel<ZsOrderBean>> createZsWxOrder(@Field("orderId") String orderId, @Field("payMoney") String payMoney,
                                                           @Field("subject") String subject);

    /**
     * 生成Ali支付
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("app/pay/zfb/createAliAppPayOrder")
    Observable<BaseCallModel<String>> createALiOrder(@Field("orderId") String orderId, @Field("payMoney") String payMoney,
                                                     @Field("subject") String subject);


    /**
     * 生成微信支付
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("app/pay/wx/createWxAppPayOrder")
    Observable<BaseCallModel<OrderBean>> createWxOrder(@Field("orderId") String orderId, @Field("payMoney") String payMoney,
                                                       @Field("subject") String subject);


    /**
     * 获取Ali充值结果
     *
     * @param orderId
     */
    @GET("app/pay/zfb/orderState")
    Observable<BaseCallModel<OrderPayResult>> getALiOrderState(@Query("orderId") String orderId);

    /**
     * 获取招行充值结果
     *
     * @param orderId
     */
    @GET("app/pay/cmb/orderState")
    Observable<BaseCallModel<OrderPayResult>> getCmbOrderState(@Query("orderId") String orderId);


    /**
     * 获取微信充值结果
     *
     * @param orderId
     */
    @GET("app/pay/wx/orderState")
    Observable<BaseCallModel<OrderPayResult>> getWxOrderState(@Query("orderId") String orderId);

    /**
     * 获取阿篮币充值结果
     *
     * @param orderId
     */
    @GET("app/pay/rcb/orderState")
    Observable<BaseCallModel<OrderPayResult>> getRcbOrderState(@Query("orderId") String orderId);


    //上传图片接口
    @POST("api/sts/generatorname.do")
    @FormUrlEncoded
    Observable<BaseCallModel<OssUploadInfo>> getOssPathName(@Field("fileName") String fileName,
                                                            @Field("sysName") String sysName,
                                                            @Field("moduleName") String moduleName);

    /**
     * 获取常用电话
     *
     * @param hid 房间id
     */
    @FormUrlEncoded
    @POST("app/convnt/phones")
    Observable<BaseListCallModel<CommonPhoneBean>> getCommonPhone(@Field("hid") String hid);


    /**
     * 获取轮播图
     *
     * @param hid 房间id
     */
    @GET("app/common/user/getCarousels/{hid}")
    Observable<BaseListCallModel<BannerBean>> getRecentBanner(@Path(value = "hid", encoded = true) String hid);


    /**
     * 获取通知列表
     */
    @GET("app/tongzhi/recentNoticeList")
    Observable<BaseListCallModel<NoticeBean>> getRecentNotice();

    /**
     * 获取通知列表
     */
    @GET("app/tongzhi/noticeList")
    Observable<BaseListCallModel<NoticeBean>> getNoticeList(
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
            @Query("noticeType") String noticeType);

    /**
     * 获取通知详情
     */
    @GET("app/tongzhi/noticeInfo")
    Observable<BaseCallModel<NoticeBean>> getNoticeDetail(@Query("noticeId") String noticeId);

    /**
     * 添加用户信息
     *
     * @param indexCode
     * @param idcard        身份证
     * @param name          姓名
     * @param phoneNo       电话
     * @param sign          1 业主，2租客，3家庭成员
     */

    @FormUrlEncoded
    @POST("app/serviceHouse/houses/addCustomer")
    Observable<BaseCallModel> addCustomer(@Field("indexCode") String indexCode, @Query("customerId") String customerId,
                                          @Query("idcard") String idcard, @Query("memberType") String memberType,
                                          @Query("name") String name, @Query("phoneNo") String phoneNo,
                                          @Query("pid") String pid, @Query("sign") String sign);

    /**
     * 身份认证
     *
     * @param certifiedId   认证id
     * @param certifiedRoom 房间号
     * @param idNumber      身份证号
     * @param realName      真实姓名
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/addIdentityAuthentication")
    Observable<BaseCallModel> identityVerify(@Field("certifiedId") String certifiedId,
                                             @Field("certifiedRoom") String certifiedRoom,
                                             @Field("idNumber") String idNumber,
                                             @Field("realName") String realName,
                                             @Field("sign") String sign,
                                             @Field("customerId") String customerId);


    /**
     * 查询楼栋列表
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/findHouseList")
    Observable<BaseListCallModel<BuildBean>> getAllBuild(@Field("name") String name);

    /**
     * 查询门牌房号
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/findHouseFloor")
    Observable<BaseListCallModel<FloorInfoBean>> getFloorInfo(@Field("id") String id, @Field("sign") String sign);


    /**
     * 查询已认证的房间
     *
     * @return
     */
    @GET("app/serviceHouse/houses/findRenzhengHouseList")
    Observable<BaseListCallModel<MyHouseBean>> haveVerifyHouse();

    /**
     * 通用切换当前房间
     *
     * @param id 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/switchCurrHouse")
    Observable<BaseCallModel> switchCurrentHouse(@Field("hid") String id);

    /**
     * 查询我的房间信息用于 缴费选择 以后字段有改动 再新增
     *
     * @param customerId 租客id
     * @return
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/findMyHouseDetails")
    Observable<BaseListCallModel<HouseDetailBean>> getHouseDetail(@Field("pid") String customerId);


    /**
     * 查询可用门禁
     *
     * @param id 组织id
     * @return
     */

    @GET("app/door/list")
    Observable<BaseListCallModel<OpenDoorBean>> getPhoneDoors(@Query("propertyId") String id);

    /**
     * 手机开门
     *
     * @param indexCode 组织id
     * @return
     */
    @FormUrlEncoded
    @POST("app/door/open")
    Observable<BaseCallModel> openDoor(@Field("indexCode") String indexCode, @Query("propertyId") String companyId);

    /**
     * 查询小区成员角色等
     *
     * @param pid 房间id
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/findCustomerList")
    Observable<BaseListCallModel<MemberRoleBean>> getMemberRole(@Field("pid") String pid);

    /**
     * 查询已删除的成员
     *
     * @param pid 房间id
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/queryHistoryCustomer/{pid}")
    Observable<BaseListCallModel<DeleteUserBean>> getDeleteMember(@Field("indexCode") String indexCode, @Path("pid") String pid);


    /**
     * 新增删除成员
     *
     * @param indexCode 房间号
     * @param id        成员Id
     * @param phone     手机号
     * @param pid       房间id
     *
     */

    @FormUrlEncoded
    @POST("app/serviceHouse/houses/deleteMember")
    Observable<BaseCallModel> newDeleteMember(@Field("indexCode") String indexCode, @Query("phone") String phone, @Query("pid") String pid, @Query("id") String id
    );


    /**
     * 删除小区成员角色
     *
     * @param ids     成员id
     * @param propert 房间id
     * @param yzType  成员类型
     * @param phone   唯一标识
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/deleteMember")
    Observable<BaseCallModel> deleteMember(@Field("id") String ids, @Field("pid") String propert,
                                           @Field("yzType") String yzType, @Field("phone") String phone);

    /**
     * 删除小区租客
     *
     * @param ids    成员id
     * @param yzType 成员类型
     * @param phone  唯一标识
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/deleteTenantOrOwner")
    Observable<BaseCallModel> deleteTenant(@Field("ids") String ids, @Field("yzType") String yzType,
                                           @Field("phone") String phone);

    /**
     * 添加邀请函(访客)
     *
     * @param effectiveDuration 有效时长,
     * @param customerRoom      房间id
     * @param roomName          房间名称
     * @param visitorsMobile    访问人手机号码
     * @param visitorsTime      访客时间
     */
    @FormUrlEncoded
    @POST("app/serviceVisitors/visitors/addInviteVisitors")
    Observable<BaseCallModel<InviteVisitorsBean>> inviteVisitors(@Field("effectiveDuration") String effectiveDuration,
                                                                 @Field("customerRoom") String customerRoom,
                                                                 @Field("roomName") String roomName,
                                                                 @Field("visitorsMobile") String visitorsMobile, @Field("visitorsTime") String visitorsTime);

    /**
     * 获取访客预约详情
     *
     * @param inviteId 邀请id
     * @return
     */
    @GET("app/serviceVisitors/visitors/findVisitorDetails")
    Observable<BaseCallModel<VisitorsDetailBean>> getInviteVisitorsDetail(@Query("id") String inviteId);


    /**
     * 获取邀请记录
     *
     * @param pageIndex 开始页面
     * @param pageSize  数量
     * @return
     */
    @FormUrlEncoded
    @POST("app/serviceVisitors/visitors/findVisitorRecord")
    Observable<BaseListCallModel<VisitorsRecordBean>> getVisitorsRecord(@Field("pageIndex") int pageIndex,
                                                                        @Field("pageSize") int pageSize, @Field("customerRoom") String customerRoom);

    /**
     * 删除记录
     *
     * @param inviteId 邀请id
     */
    @FormUrlEncoded
    @POST("app/serviceVisitors/visitors/delRecord")
    Observable<BaseCallModel> deleteVisitorRecord(@Field("inviteId") String inviteId);


    /**
     * 新增报事报修
     */
    @FormUrlEncoded
    @POST("app/service/add/saveKfOrdersave")
    Observable<BaseCallModel> addNewRepair(
            @Field("bid") String bid,
            @Field("content") String content,
            @Field("fuwuLocation") String fuwuLocation,
            @Field("location") String location,
            @Field("makePeople") String makePeople,
            @Field("makePeopleId") String makePeopleId,
            @Field("makeTime") String makeTime,
            @Field("reflectPeople") String reflectPeople,
            @Field("orderTypeId") String orderTypeId,
            @Field("reflectPeopleId") String reflectPeopleId,
            @Field("reflectPhone") String reflectPhone,
            @Field("requestSource") String requestSource,
            @Field("xiangmuId") String xiangmuId,
            @Field("uid") String uid,
            @Field("fid") String fid,
            @Field("propertyId") String propertyId,

            @Field("yuyueTime") String yuyueTime,
            @Field("orderImageId") String orderImageId
    );


    /**
     * 获取报事报修记录
     *
     * @param fuwuLocation 第三方暂无ID获取报事的方式
     * @param pid          物业公司id
     */
    @FormUrlEncoded
    @POST("app/service/query/queryOrder")
    Observable<BaseListCallModel<RepairRecordBean>> getRepairRecord(@Field("fuwuLocation") String fuwuLocation, @Field("pid") String pid);

    /**
     * 上传报修图片
     *
     * @param parts 图片
     */
    @Multipart
    @POST("app/service/add/upload")
    Observable<BaseListCallModel<UploadRepairPicBean>> uploadRepairPic(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("app/face/uploading")
    Observable<BaseListCallModel<UploadRepairPicBean>> uploadFacePic(@Part List<MultipartBody.Part> parts);

    /**
     * 新增人脸识别
     *
     * @param customerId
     * @param imgId
     */
    @FormUrlEncoded
    @POST("app/face/saveOrEdit")
    Observable<BaseCallModel> addFace(@Field("customerId") String customerId, @Field("imgId") String imgId, @Field("propertyId") String propertyId);

    /**
     * 获取人脸识别列表
     */
    @GET("app/face/list")
    Observable<BaseCallModel<UserFaceBean>> getFaceList(@Query("propertyId") String propertyId);


    /**
     * 游客登录返回小区
     */
    @POST("app/common/yezhu/findAllPropertyCompany")
    Observable<BaseListCallModel<PropertyCompanyBean>> getAllPropertyCompany();

    /**
     * 我的活动列表
     */
    @GET("app/active/history")
    Observable<BaseListCallModel<ActivityRecordBean>> getActivityRecord();

    /**
     * 活动详情
     */
    @GET("app/active/detail")
    Observable<BaseCallModel<ActivityDetailBean>> getActivityDetail(@Query("activeId") String activeId);

    /**
     * 生成报事报修单号
     */
    @FormUrlEncoded
    @POST("app/service/add/getNewDanhao")
    Observable<BaseCallModel<RepairOrderBean>> gainRepairOrder(@Field("houseId") String houseId);

    /**
     * 活动报名新增
     */
    @FormUrlEncoded
    @POST("app/active/attend")
    Observable<BaseCallModel> saveSignUpInfo(@Field("propertyId") String propertyId, @Field("activityId") String activityId,
                                             @Field("applyMember") String applyMember, @Field("mobile") String mobile,
                                             @Field("card") String card);

    /**
     * 取当前活动的报名
     */
    @GET("app/active/attendInfo")
    Observable<BaseListCallModel<SignUpInfoBean>> getSignUpInfo(@Query("activityId") String activityId, @Query("propertyId") String propertyId);

    /**
     * 活动列表
     */
    @GET("app/active/list")
    Observable<BaseListCallModel<ActivityBean>> getActivityList(@Query("pageIndex") String pageIndex,
                                                                @Query("pageSize") String pageSize, @Query("propertyId") String propertyId);

    /**
     * 取消工单
     */
    @FormUrlEncoded
    @POST("app/service/opera/appKfQuXiaoAdd")
    Observable<BaseCallModel> cancelOrder(@Field("kfMultipleId") String kfMultipleId,
                                          @Field("operationPeople") String operationPeople,
                                          @Field("operationPeopleId") String operationPeopleId,
                                          @Field("operationTime") String operationTime,
                                          @Field("processingResults") String processingResults);

    /**
     * 催单
     */
    @FormUrlEncoded
    @POST("app/service/opera/appKfCuiBanAdd")
    Observable<BaseCallModel> remindOrder(@Field("kfMultipleId") String kfMultipleId,
                                          @Field("userName") String userName);

    /**
     * 工单详情
     */
    @FormUrlEncoded
    @POST("app/service/opera/findorderInfo")
    Observable<BaseCallModel<OrderDetailBean>> getOrderDetail(@Field("id") String id,
                                                              @Field("orderType") String orderType,
                                                              @Field("requestSource") String requestSource);

    /**
     * 我的页面获取公告消息
     */
    @GET("app/service/query/messageIconStyle")
    Observable<BaseListCallModel<MsgBean>> getMyMsg(@Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize, @Query("propertyId") String propertyId,
                                                    @Query("readState") String readState);

    /**
     * 消息 查看后已读
     */
    @FormUrlEncoded
    @POST("app/service/opera/messageAllRead")
    Observable<BaseCallModel> readAllMsg(@Field("moduleSign") String moduleSign);

    /**
     * 消息点进具体详细后已读
     */
    @FormUrlEncoded
    @POST("app/service/opera/changeState")
    Observable<BaseCallModel> readMsg(@Field("messageId") String messageId);

    /**
     * 我的待认证房屋
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/findMyToBeReviewedHouse")
    Observable<BaseListCallModel<WaitCheckHouseBean>> getWaitCheckHouse(@Field("useless") String useless);

    /**
     * 我的已认证房屋
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/findMyHouse")
    Observable<BaseListCallModel<MyVerifyHouseBean>> getMyVerifyHouse(@Field("useless") String useless);

    /***
     * 租客认证，同意或拒绝
     */
    @POST("app/serviceHouse/houses/updateAgreeOrReject")
    Observable<BaseCallModel> agreeOrRefuseVerifyTenant(
            @Query("token") String token
            , @Query("userId") String userId
            , @Query("agreeOrRefuse") String agreeOrRefuse, @Query("csign") String csign, @Query("phone") String phone, @Query("pid") String pid,
            @Query("rzId") String rzId, @Body zCustomerEntity entity);

    /**
     * 房屋认证，同意或拒绝
     */
    @FormUrlEncoded
    @POST("app/serviceHouse/houses/addYzMember")
    Observable<BaseCallModel> agreeOrRefuseVerify(@Field("agreeOrRefuse") String agreeOrRefuse,
                                                  @Field("csign") String csign, @Field("idcard") String idcard,
                                                  @Field("pid") String pid, @Field("name") String name,
                                                  @Field("phoneNo") String phoneNo, @Field("rzId") String rzId);


}
