package app.config;

import org.json.JSONObject;

/**
 * 简化反馈信息类
 * <pre>
 *  - tk 是 token 值
 *  - vd 是版本号
 *  - cr 是错误信息的创建者
 *  - err 是错误信息
 *  - sl 是位置信息
 *  - pr 是进度信息
 * </pre>
 */
public class ReportEntry {

    public String token = "";
    public String creator = "";
    public String version = "";
    public int slot = -1;
    public String progress = "";
    public long duration = 0;
    public String error;

    public ReportEntry(String error) {
        this.error = error;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Short keys follow the class doc. A null error leaves out "err", since org.json
            // removes keys put with null.
            json.put("tk", token).put("vd", version).put("cr", creator).put("err", error).put(
                "sl", slot).put("pr", progress);
        } catch (Exception e) {
        }

        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
