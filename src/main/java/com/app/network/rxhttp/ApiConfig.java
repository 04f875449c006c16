/*
 * Holds the client's network setup: four tables that map numeric command codes (strings such as
 * "1004") to operation names, the base URLs of four servers, a builder for the parameters sent
 * with each request, and two OkHttp client factories. Each table is filled on its first lookup and
 * is only read after that. The base URLs are computed by host() when the class is initialised, so
 * the system property it reads must be set before the class is first used. DataEncryptInterceptor
 * compares request URLs with these same fields to pick a cipher, and createClientWithInterceptors
 * puts that interceptor into its client.
 */
package com.app.network.rxhttp;

import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.DeviceInfo;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.Logger;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class ApiConfig {
    /***===================================================================
     *
     * 用户
     *
     * 账号注册:UserRegister(c = "1003")
     * 账号登录:UserLogin   (c = "1004")
     * 更新用户信息:UpdateUserInfo(c = "1005")
     *
     *====================================================================*/
    private static final Map<String, String> userCmdMap= new HashMap<>();
    /**
     * Fills the table on the first call and then returns the name for the code, or null for a code
     * it does not list; for example "1004" gives "UserLogin" and "9999" gives null. Some codes
     * share a name: "1042" and "1117" both give "GetPaymentInfo", and "1040" and "1144" both give
     * "ALiSubscribeOrder". The same code can mean something else in another table, such as "1005",
     * which is "UpdateUserInfo" here and "chatAzure2" in getTaskCmd, so callers must use the table
     * that matches the call.
     */
    public static String getUserCmd(String key) {
        // An empty map is the sign that filling has not happened yet; entries are never removed,
        // so the block fills it at most once.
        if(userCmdMap.isEmpty()){
            userCmdMap.put("1003","UserRegister");
            userCmdMap.put("1004","UserLogin");
            userCmdMap.put("1005","UpdateUserInfo");
            userCmdMap.put("1007","pseudoAzure");
            userCmdMap.put("1008","pseudoMaxAzure");
            userCmdMap.put("1009","magicChat");
            userCmdMap.put("1010","baiduChat");
            userCmdMap.put("1019","QueryUserMusicList");
            userCmdMap.put("1145","GrayControl");
            userCmdMap.put("1030","GetBills");
            userCmdMap.put("1066","BindPhone");
            userCmdMap.put("1037","UserUnregister");
            userCmdMap.put("1039","WXSubscribeOrder");
            userCmdMap.put("1040","ALiSubscribeOrder");
            userCmdMap.put("1076","CouponInfo");
            userCmdMap.put("1041","queryProductInfo");
            userCmdMap.put("1042","GetPaymentInfo");
            userCmdMap.put("1049","GetBanner");
            userCmdMap.put("1078","VideoParse");
            userCmdMap.put("1090","ThirdPartyLogin");
            userCmdMap.put("1092","AliGetPhoneNum");
            userCmdMap.put("1057","SendAuthCode");
            userCmdMap.put("1104","UserBan");
            userCmdMap.put("1106","MixAuthToken");
            userCmdMap.put("1031","EarnCoins");
            userCmdMap.put("1032","GetAnchorDetail");
            userCmdMap.put("1033","GetAnchorType");
            userCmdMap.put("1043","ConsumeCoins");
            userCmdMap.put("1117","GetPaymentInfo");
            userCmdMap.put("1112","SendAdvice");
            userCmdMap.put("1114","AiLimit");
            userCmdMap.put("1127","XmPayOrder");
            userCmdMap.put("1128","XmOrderStatus");
            userCmdMap.put("1130","GetMovieTextType");
            userCmdMap.put("1131","GetMovieTextSample");
            userCmdMap.put("1140","ActivateGiftCard");
            userCmdMap.put("1113","GetUserStatus");
            userCmdMap.put("1144","ALiSubscribeOrder");
            userCmdMap.put("1150","SubmitFileTransParams");
            userCmdMap.put("1151","SubmitFileTrans");
            userCmdMap.put("1152","GetAcsResponse");
            userCmdMap.put("1155","Share");
            userCmdMap.put("1166","UserLogout");
            userCmdMap.put("1168","ScanLogin");
            userCmdMap.put("1197","GetVideoResource");
            userCmdMap.put("1170","WXSubscribeOrderWithPolicy");
            userCmdMap.put("1171","ALiSubscribeOrderV2WithPolicy");
            userCmdMap.put("1172","UserPolicyInfo");
            userCmdMap.put("1174","UserPolicyConsumeRecord");
            userCmdMap.put("1175","GetTxAuthorization");
            userCmdMap.put("1177","ApplyInvoice");
            userCmdMap.put("1178","InvoiceInfo");
            userCmdMap.put("1185","GetSampleDict");
            userCmdMap.put("1186","CreateQyQrCode");
            userCmdMap.put("1194","QueryOnlineMusicList");
        }
        return userCmdMap.get(key);
    }

    /**
     * Holds a single entry, filled by the first getVoiceCmd call.
     */
    private static final Map<String, String> voiceCmdMap= new HashMap<>();
    /**
     * Uses the same fill-on-first-call pattern; only "1055" resolves, and any other code returns
     * null.
     */
    public static String getVoiceCmd(String key) {
        if(voiceCmdMap.isEmpty()){
            voiceCmdMap.put("1055","voiceConsume");

        }
        return voiceCmdMap.get(key);
    }
    private static final Map<String, String> taskCmdMapA= new HashMap<>();
    /**
     * Shares many codes with getCmdName but differs on some, so the two tables are not
     * interchangeable: "1023" is "textToVideoTask" here and "rebuildImage" there, "1048" is
     * "editPptInfo" here and "memesVideo" there, "1059" is "previewTemplate" here and
     * "ListHcarsTemplates" there, and "1061" is "pptRecordJson" here and "deductSoftSubtitle"
     * there.
     */
    public static String getTaskCmd(String key) {
        if(taskCmdMapA.isEmpty()){
            taskCmdMapA.put("1001","voiceConsume");//语音合成
            taskCmdMapA.put("1005","chatAzure2");//AI聊天
            taskCmdMapA.put("1007","pseudoAzure");//普通拟音
            taskCmdMapA.put("1008","pseudoMaxAzure");//上古拟音
            taskCmdMapA.put("1009","magicChat");//魔幻人生
            taskCmdMapA.put("1010","baiduChat");//我的宠物
            taskCmdMapA.put("1017","imgToImg");//图生图
            taskCmdMapA.put("1016","getFreeTimes");//获取当前用户免费使用功能的剩余次数
            taskCmdMapA.put("1044", "pptOutline");      // PPT大纲
            taskCmdMapA.put("1045", "creatPptTask");    // 创建PPT 任务
            taskCmdMapA.put("1046", "pptGenerateFile"); // 生成PPT文件
            taskCmdMapA.put("1047", "listPptTemplate");   // 获取 PPT 模板
            taskCmdMapA.put("1048", "editPptInfo"); // 编辑PPT 信息
            taskCmdMapA.put("1049", "editCollectionPpt"); // 随机抽取ppt祖家info
            taskCmdMapA.put("1050", "getGifRandom");    // 获取gif接口
            taskCmdMapA.put("1056", "outlinePluginStream"); // 后台接口，单个接口
            taskCmdMapA.put("1059", "previewTemplate"); // 预览模板
            taskCmdMapA.put("1060", "editOutline");
            taskCmdMapA.put("1061", "pptRecordJson");

            taskCmdMapA.put("1020", "createTxt");// 创作功能-爆文创作
            taskCmdMapA.put("1023", "textToVideoTask");// 创作功能-文生视频
            taskCmdMapA.put("1027","txtToPictures");//自定义封面
            taskCmdMapA.put("1028","getUserTaskResult");//查询任务结果（自定义封面）
            taskCmdMapA.put("1036","txtToPicturesAndVoice");//封面+配音（新）
            taskCmdMapA.put("1041","storyBoardingImg");//根据视频文案一句生成图片列表
            taskCmdMapA.put("1042","storyBoardingImgByType");//根据指定全局风格描述+列表视频文案生成分镜图
        }
        return taskCmdMapA.get(key);
    }
    private static final Map<String, String> cmdMap= new HashMap<>();
    /**
     * The largest table, with the same fill-on-first-call pattern and null for unknown codes. It
     * also holds five-digit keys such as "10361" and "10421", beside their four-digit forms "1036"
     * and "1042". DataEncryptInterceptor keys its cipher on only four characters after "c=", so
     * "10361" becomes "1036" there.
     */
    public static String getCmdName(String key) {
        if(cmdMap.isEmpty()){
            cmdMap.put("1001","voiceConsume");
            cmdMap.put("1005","chatAzure2");
            cmdMap.put("1007","pseudoAzure");
            cmdMap.put("1008","pseudoMaxAzure");
            cmdMap.put("1009","magicChat");
            cmdMap.put("1010","baiduChat");
            cmdMap.put("1017","imgToImg");//图生图
            cmdMap.put("1030","GetBills");
            cmdMap.put("1039","WXSubscribeOrder");
            cmdMap.put("1078","VideoParse");
            cmdMap.put("1096","ThirdPartyLogin");
            cmdMap.put("1018","getDictInfo");//获取第三方字典数据：styles、styleTypes、voices、vipUsers
            cmdMap.put("1104","UserBan");//用户注销
            cmdMap.put("1106","MixAuthToken");//拟音授权接口

            cmdMap.put("1016","getFreeTimes");//获取当前用户免费使用功能的剩余次数
            cmdMap.put("1044", "pptOutline");      // PPT大纲
            cmdMap.put("1045", "creatPptTask");    // 创建PPT 任务
            cmdMap.put("1046", "pptGenerateFile"); // 生成PPT文件
            cmdMap.put("1047", "listPptTemplate");   // 获取 PPT 模板
            cmdMap.put("1049", "editCollectionPpt"); // 随机抽取ppt祖家info
            cmdMap.put("1050", "getGifRandom");    // 获取gif接口
            cmdMap.put("1056", "outlinePluginStream"); // 后台接口，单个接口

            cmdMap.put("1020", "createTxt");// 创作功能-爆文创作
            cmdMap.put("1023", "rebuildImage");
            cmdMap.put("1027","txtToPictures");//自定义封面
            cmdMap.put("1028","getUserTaskResult");//查询任务结果（自定义封面）
            cmdMap.put("1036","txtToPicturesAndVoice");//封面+配音（新）
            cmdMap.put("10361","txtToPicturesAndVoiceNew");//封面+配音（新），相比1036多video_effect参数
            cmdMap.put("1085","newYearTuiWen");//推文生成视频
            cmdMap.put("1034","storyBoarding");//分镜创作-分页生成文字初稿
            cmdMap.put("1041","storyBoardingImg");//根据视频文案一句生成图片列表
            cmdMap.put("1042","storyBoardingImgByType");//根据指定全局风格描述+列表视频文案生成分镜图
            cmdMap.put("10421","storyBoardingImgByTypeNew");//根据指定全局风格描述+列表视频文案生成分镜图

            cmdMap.put("1058","ListHcarsTemplatesType");//获取自媒体卡片类型分页列表
            cmdMap.put("1059","ListHcarsTemplates");//获取指定的自媒体卡片模板信息
            cmdMap.put("1065","getImgStyle");//获取支持的图片风格
            cmdMap.put("1070","SensitiveWordCheck");//敏感词检查
            cmdMap.put("1055","voiceConsume");//文本合成声音
            cmdMap.put("1061","deductSoftSubtitle");//软字幕

            cmdMap.put("1062","submitRemoveSubtitleTask");//硬字幕
            cmdMap.put("1081","listRouteStatus");//获取各通道状态
            cmdMap.put("1066","getSubtitlesTask");//视频-语音识别-创建字幕提取任务
            cmdMap.put("1067","rename");//重命名文件
            cmdMap.put("1068","remove");//移动-拷贝文件用户存储空间文件
            cmdMap.put("1076","listVideoPresetsBg");//获取预制视频背景
            cmdMap.put("1077","listFontFamily");//获取模板字体
            cmdMap.put("1082","imgCreateImg");//图片图生图
            cmdMap.put("1083","textCreateImg");//图片文生图
            cmdMap.put("1084","videoVfx");

            cmdMap.put("1031","getTaskPage");//获取用户文件、任务分页列表
            cmdMap.put("1032","removeWatermark");//去掉视频、gif水印
            cmdMap.put("1037","editTaskName");//更新用户文件、任务名称
            cmdMap.put("1038","deleteTask");//删除用户文件、任务
            cmdMap.put("1086","getBoard");//获取用户remix模板
            cmdMap.put("1087","drawImg");//通过discord/mj生成图片

            cmdMap.put("1088","getImgStyle");//图片融合获取支持的图片风格
            cmdMap.put("1075","comicTweets");//图片融合绘画任务提交
            cmdMap.put("1035","createVideo");//视频-音频合并
            cmdMap.put("1074","videoEdit");//视频简单编辑任务
            cmdMap.put("1053","getTransResult");//获取翻译结果
            cmdMap.put("1073","getOldPics");//OldPhoto修复


            cmdMap.put("1080", "pictureEdit");       // 图片融合高级编辑
            cmdMap.put("1069", "imgPreview");       // 图片预览
            cmdMap.put("1094", "download");       // 提交下载视频任务
            cmdMap.put("1093", "getVideoResource");
            cmdMap.put("1092", "faceMerge");       // 单图,多图换脸
            cmdMap.put("1057", "getAudioFromVideo");       // 音频提取
            cmdMap.put("1060", "avToVideo");       // 文件合并
            cmdMap.put("1048", "memesVideo");       // 神经网络趣味视频
            cmdMap.put("1040", "estimatedDuration");       // 获取标准音色预估耗时
            cmdMap.put("1051", "imgRilling");       // 快速表情包
            cmdMap.put("1100", "fetchArticle");
        }
        return cmdMap.get(key);
    }

    static class HostVerifier implements HostnameVerifier{

        @Override
        public boolean verify(String hostname, SSLSession session) {
            Logger.info("hostname="+hostname+";session="+session.getPeerHost());
            // The expected host is read from tuiWenUrl on each call, so a new value assigned to
            // that public field changes which host is accepted from then on.
            String expected = URI.create(tuiWenUrl).getHost();
            return hostname != null && hostname.equalsIgnoreCase(expected)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
    @rxhttp.wrapper.annotation.Domain(name = "StreamUrl")
    public static String streamUrl = host("https://service.example");
    @rxhttp.wrapper.annotation.DefaultDomain
    public static String bizUrl = host("https://gateway.example");

    @rxhttp.wrapper.annotation.Domain(name = "tts")
    public static String ttsUrl = host("http://speech.example");
    /**
     * Has the same default as streamUrl, so a URL on that host matches both fields in
     * DataEncryptInterceptor's checks.
     */
    @rxhttp.wrapper.annotation.Domain(name = "TuiWenUrl")
    public static String tuiWenUrl = host("https://service.example");


    /**
     * The app's server URL with its scheme and host replaced by the system property
     * aiassistant.server (a base URL) when that is set; the path is kept.
     */
    public static String host(String url) {
        String server = System.getProperty("aiassistant.server");
        // A missing or empty property leaves the URL as written, so without the property every
        // server keeps its default.
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // The regex removes every trailing slash, so the kept path, which starts with '/', is not
        // doubled.
        return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }

    /**
     * 构建公共请求参数
     *
     * @return Map<String, Object>
     */
    public static Map<String, Object> buildCommonParams() {
        // A new map is built on each call, so callers may add to it or change it without affecting
        // other requests.
        Map<String, Object> requestParams = new HashMap<>();
        String access_token = (String) SPUtils.get("access_token", "");
        try {
            // init() is called only while sha1 is empty, so the first request pays for device
            // setup and later calls reuse the stored fields.
            if (StringUtil.isEmpty(DeviceInfo.getInstance().sha1)) {
                DeviceInfo.getInstance().init();
            }
            requestParams.put("sha1", DeviceInfo.getInstance().sha1);
            requestParams.put("df", AppConstants.defaultChannel);
            requestParams.put("userid", UserDao.getInstance().userId);
            requestParams.put("sid", UserDao.getInstance().sid);
            requestParams.put("deviceid", DeviceInfo.getInstance().deviceId);
            requestParams.put("osid", DeviceInfo.getInstance().osId);
            requestParams.put("lg", "zh_hans");
            requestParams.put("version", DeviceInfo.getInstance().version);
            requestParams.put("ua", DeviceInfo.getInstance().userAgent);
            requestParams.put("ap", "wifi");
            requestParams.put("appid", "aibkzj");
            requestParams.put("token", access_token);
            requestParams.put("deductGold", true);
            requestParams.put("sign", DeviceInfo.getInstance().sign);
            // Seconds rather than milliseconds, sent as a string; for example 1700000000123 ms
            // becomes "1700000000".
            requestParams.put("timestamp", System.currentTimeMillis() / 1000 + "");
            requestParams.put("apiVersion", "7");
            requestParams.put("pid", "mix");
        } catch (Exception e) {
            // 出错时返回已填入的参数
        }
        // The map is filled in order, so a failure partway through leaves only the keys before it;
        // if UserDao.getInstance() throws, the map holds just "sha1" and "df".
        return requestParams;
    }

    /**
     * Has no interceptors, so bodies sent through this client are neither encrypted nor decrypted.
     * Each timeout is 360 seconds.
     */
    public static OkHttpClient createHttpClient() {
        return new OkHttpClient
                .Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .build();
    }



    /**
     * Interceptors run in the order they are added: HeaderInterceptor adds its headers first, then
     * DataEncryptInterceptor encrypts the body and decrypts the response. Each timeout is 180
     * seconds.
     */
    public static OkHttpClient createClientWithInterceptors() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new DataEncryptInterceptor());
        return builder.build();
    }
}
