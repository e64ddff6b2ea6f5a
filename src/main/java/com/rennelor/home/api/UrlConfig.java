/*
 * Holds the server addresses and the relative endpoint paths used for API calls, plus route, which
 * RetrofitHelper applies to each base URL it builds a Retrofit with, so that one system property
 * can move those calls to another server. The paths are resolved by Retrofit against whichever
 * base URL the helper was built with.
 */
package com.rennelor.home.api;

import okhttp3.HttpUrl;

public class UrlConfig {

    /**
     * The one setting that points every host the code names at another server: the system
     * property "rennelor.server" (e.g. http://127.0.0.1:8080). Set, an address keeps its path
     * and takes that scheme, host and port; unset, addresses stay as they are.
     */
    public static String route(String url) {
        // The property is read on every call, so a change takes effect for the next RetrofitHelper
        // built.
        String server = System.getProperty("rennelor.server");
        // HttpUrl.parse returns null for text it cannot parse, so a malformed property value
        // leaves url unchanged, just as an unset one does.
        HttpUrl target = server == null || url == null ? null : HttpUrl.parse(server);
        // A url that is not an absolute http or https address, such as a relative path, also
        // parses to null and is returned as it is; a null url returns null.
        HttpUrl address = target == null ? null : HttpUrl.parse(url);
        if (address == null) {
            return url;
        }
        return address.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Ends in '/', as Retrofit requires of a base URL; getInstance() uses it.
     */
    public static final String BASE_URL = "https://api.example/";
    public static final String BASE_IMAGE_URL =  BASE_URL + "photo";
    public static final String BASE_OSS_URL =  "https://oss.example/";

    /**
     * Same address as BASE_URL.
     */
    public static final String BASE_ZS_URL =  "https://api.example/";

    public static final String PREPARE_LOGIN_URL = "app/common/yezhu/preLogin";//预登录

    public static final String LOGIN_URL = "app/common/yezhu/login";//登录接口

    /**
     * Each path is a compile-time constant, which is what lets it appear as the value of a
     * Retrofit method annotation.
     */
    public static final String GET_PHONE_DOORS = "app/door/list";

    public static final String OPEN_DOOR = "app/door/open";

    public static final String AGREE_OR_REFUSE_VERIFY_TENANT = "app/serviceHouse/houses/updateAgreeOrReject";//同意或拒绝

    public static final String AGREE_OR_REFUSE_VERIFY = "app/serviceHouse/houses/addYzMember";//同意或拒绝

    public static final String GET_ALL_BUILD = "app/serviceHouse/houses/findHouseList";//获取所有楼栋

    public static final String DELETE_MEMBER = "app/serviceHouse/houses/deleteTenantOrOwner";//注销成员

    public static final String GET_DELETE_MEMBER = "app/serviceHouse/houses/queryHistoryCustomer/{pid}";//获取该楼栋下注销的成员

    public static final String DELETE_TENANT_MEMBER = "app/serviceHouse/houses/deleteMember";//注销业主租户成员

    /**
     * Same path as DELETE_TENANT_MEMBER, so both constants reach one endpoint.
     */
    public static final String NEW_DELETE_MEMBER = "app/serviceHouse/houses/deleteMember";//注销成员

    public static final String HAVE_VERIFY_HOUSE = "app/serviceHouse/houses/findRenzhengHouseList";//已认证房屋

    public static final String WAIT_CHECK_HOUSE = "app/serviceHouse/houses/findMyToBeReviewedHouse";//待审核

    public static final String MY_VERIFY_HOUSE = "app/serviceHouse/houses/findMyHouse";//我的房屋

    public static final String IDENTITY_VERIFY = "app/serviceHouse/houses/addIdentityAuthentication";//新增身份认证

    public static final String MY_HOUSE_DETAIL = "app/serviceHouse/houses/findMyHouseDetails";//房屋详情

    public static final String UPDATE_AUTHENTICATION_PHONE = "app/serviceHouse/houses/updateIdentityAuthentication";//修改身份认证手机号

    public static final String GAIN_VERIFY_CODE = "app/common/yezhu/getVerificationCode";//获取验证码

    public static final String REGISTER_ACCOUNT = "app/common/yezhu/ownerAppPhoneRegister";//注册账号

    public static final String READ_MSG = "app/service/opera/changeState";//消息已读

    public static final String TOTAL_READ_MSG = "app/service/opera/messageAllRead";//总消息已读

    public static final String INVITE_VISITORS = "app/serviceVisitors/visitors/addInviteVisitors";//新增邀请访客

    public static final String VISITORS_RECORD = "app/serviceVisitors/visitors/findVisitorRecord";//获取邀请访客记录

    public static final String DELETE_VISITORS_RECORD = "app/serviceVisitors/visitors/delRecord";//删除访客记录


    /**
     * Unlike the app/ paths, this one starts with api/ and ends in .do; it is still resolved
     * against the base URL of the Retrofit that uses it.
     */
    public static final String GET_OSS_PATH_NAME = "api/sts/generatorname.do";//获取OSS路径名


    /**
     * The four order-state paths differ only in the segment after app/pay/: zfb, rcb, cmb or wx.
     */
    public static final String GET_ALI_ORDER_STATE = "app/pay/zfb/orderState";//获取阿里订单状态

    public static final String GET_RCB_ORDER_STATE = "app/pay/rcb/orderState";//农商获取订单状态

    public static final String GET_CMB_ORDER_STATE = "app/pay/cmb/orderState";//招商获取订单状态

    public static final String GET_WX_ORDER_STATE = "app/pay/wx/orderState";//获取微信订单状态

    public static final String GET_USER_INFO = "app/common/yezhu/info";//获取用户信息

    public static final String GAIN_ORDER = "app/service/add/getNewDanhao";//生成工单

    public static final String UPLOAD_REPAIR_PIC = "app/service/add/upload";//上传图片

    public static final String ADD_NEW_REPAIR = "app/service/add/saveKfOrdersave";//新增报修

    public static final String GET_MY_MSG = "app/service/query/messageIconStyle";//获取消息状态

    public static final String REMIND_ORDER = "app/service/opera/appKfCuiBanAdd";//催办工单

    public static final String GET_RECENT_NOTICE = "app/tongzhi/recentNoticeList";//获取最新通告

    public static final String GET_NOTICE_DETAIL = "app/tongzhi/noticeInfo";//获取通告详情

    public static final String GET_NOTICE_LIST = "app/tongzhi/noticeList";//获取通告列表

    public static final String GET_HOUSE_COAST = "app/yezhu/fee/queryBillingFee";//获取房屋费用

    public static final String CREATE_SYSTEM_ORDER = "app/order/creatPayNo";//生成系统订单

    /**
     * The order-creation paths below use the same app/pay/ segments as the order-state paths
     * above, so each segment has both create paths and an orderState path.
     */
    public static final String CREATE_ALI_ORDER = "app/pay/zfb/createAliAppPayOrder";//生成订单

    public static final String CREATE_WX_ORDER = "app/pay/wx/createWxAppPayOrder";//生成微信订单

    public static final String CREATE_NS_WX_ORDER = "app/pay/rcb/createRcbWxAppPayOrder";//生成农商微信订单

    public static final String CREATE_NS_ALI_ORDER = "app/pay/rcb/createRcbZfbAppPayOrder";//生成农商阿里订单

    public static final String CREATE_ZS_WX_ORDER = "app/pay/cmb/createWxAppPayOrder";//生成招商微信订单

    public static final String CREATE_ZS_ALI_ORDER = "app/pay/cmb/createAliAppPayOrder";//生成招商阿里订单



    public static final String GET_RECENT_BANNER = "app/common/user/getCarousels/{hid}";//获取banner图

    public static final String GET_PAY_RECORD = "app/yezhu/fee/queryOpenFee";//获取缴费记录

    public static final String GET_PAY_WAY = "app/order/availablePaymentMethod";//获取付款方式

    public static final String UPDATE_APP = "app/common/yezhu/checkForUpdates";//app升级

    public static final String GET_REPAIR_RECORD = "app/service/query/queryOrder";//获取维修列表

    public static final String GET_ORDER_DETAIL = "app/service/opera/findorderInfo";//获取工单详情

    public static final String UPLOAD_PIC = "app/common/yezhu/uploadingSave";//上传图片

    public static final String GET_FACE_LIST = "app/face/list";//获取人脸列表

    public static final String ADD_FACE = "app/face/saveOrEdit";//新增人脸

    public static final String UPLOAD_FACE = "app/face/uploading";//上传人脸

    public static final String GET_ACTIVITY_LIST = "app/active/list";//获取活动列表

    public static final String GET_ACTIVITY_DETAIL = "app/active/detail";//获取活动详情

    public static final String INVITE_VISITORS_DETAIL = "app/serviceVisitors/visitors/findVisitorDetails";//获取邀请访客详情

    public static final String GET_ACTIVITY_RECORD = "app/active/history";//获取活动记录

    public static final String GET_MEMBER_ROLE = "app/serviceHouse/houses/findCustomerList";//获取成员角色

    public static final String GAIN_ALL_PROPERTY_COMPANY = "app/common/yezhu/findAllPropertyCompany";//获取所有物业列表

    public static final String SAVE_SIGN_UP_INF0 = "app/active/attend";//保存报名信息

    public static final String GET_SIGN_UP_INFO = "app/active/attendInfo";//获取报名信息

    public static final String LOGIN_OUT = "app/common/yezhu/logout";//退出登录

    public static final String COMMON_PHONE = "app/convnt/phones";//获取常用电话

    public static final String FORGET_PWD_VERIFY_CODE = "app/common/yezhu/forgetPassWordVerification";//忘记密码

    public static final String SET_NEW_PWD = "app/common/yezhu/updateNewPassWord";//设置新密码

    /**
     * Same path as UPLOAD_PIC.
     */
    public static final String UPLOAD_SYS_NAME_HEAD_PIC = "app/common/yezhu/uploadingSave";//上传系统名字头像

    public static final String CANCEL_ORDER = "app/service/opera/appKfQuXiaoAdd";//撤销工单

    public static final String CHANGE_USER_NAME = "app/common/yezhu/updateAppName";//修改用户名

    public static final String GET_FLOOR_INFO = "app/serviceHouse/houses/findHouseFloor";//楼层信息[1楼 2楼 3楼 ]

    public static final String ADD_CUSTOMER = "app/serviceHouse/houses/addCustomer";//新建认证房屋

    public static final String SWITCH_CURRENT_HOUSE = "app/serviceHouse/houses/switchCurrHouse";
}
