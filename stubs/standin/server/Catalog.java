// Stand-in for the app's servers (they cannot be reached here): what they serve from their own
// configuration rather than from a user's state: the membership plans (1041) and the coupons made
// from them (1076), the model list and the dictionaries of 1185 (modelStyle, firstCategory,
// secondCategory, zhangsan).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Catalog {
    /** productId, productType (2 VIP, 3 SVIP), price, promotionPrice, priceTitle, quantity (months), title. */
    private static final String[][] PRODUCTS = {
            {"vip_month", "2", "38", "30", "月", "1", ""},
            {"vip_quarter", "2", "98", "78", "季", "3", ""},
            {"vip_year", "2", "298", "198", "年", "12", "年度会员"},
            {"vip_life", "2", "598", "398", "永久", "999", ""},
            {"svip_month", "3", "68", "58", "月", "1", ""},
            {"svip_year", "3", "498", "358", "年", "12", "年度超级会员"},
            {"svip_life", "3", "998", "698", "永久", "999", ""},
    };

    /** modelId, modelName, tag, vipName, hotNum. */
    private static final String[][] MODELS = {
            {"2", "智问模型", "快速、通用", "VIP", "128000"},
            {"5", "深思模型", "推理、长文", "SVIP", "86000"},
            {"7", "妙笔模型", "写作、润色", "VIP", "52000"},
    };

    private static final String[][] TOOL_TYPES = {{"1", "写作"}, {"2", "办公"}, {"3", "学习"}, {"4", "生活"}};

    /** type, name, subName, firstContent, hot ("1" also in the hot group "-1"). */
    private static final String[][] TOOLS = {
            {"1", "作文助手", "按题目写出完整作文", "请帮我写一篇题为《我的家乡》的作文，六百字左右。", "1"},
            {"1", "文章润色", "让文字更通顺流畅", "请帮我润色下面这段话，让它更通顺：今天天气很好我们去公园玩了很开心。", "0"},
            {"1", "标题生成", "为文章拟几个好标题", "请为一篇介绍家乡美食的文章拟五个标题。", "0"},
            {"2", "周报总结", "整理一周的工作", "请帮我写一份周报，本周完成了需求评审和接口联调。", "1"},
            {"2", "邮件撰写", "写一封得体的邮件", "请帮我写一封向客户说明交付延期的邮件。", "0"},
            {"2", "会议纪要", "把要点整理成纪要", "请把这些要点整理成会议纪要：确定上线时间，分配测试任务。", "0"},
            {"3", "英语翻译", "中英互译", "请把“学而不思则罔，思而不学则殆”翻译成英文。", "1"},
            {"3", "知识问答", "解答各类知识问题", "为什么天空是蓝色的？", "0"},
            {"3", "读书笔记", "提炼一本书的要点", "请帮我写一篇《朝花夕拾》的读书笔记。", "0"},
            {"4", "旅行规划", "安排行程与路线", "请帮我规划一次三天两晚的杭州旅行。", "1"},
            {"4", "健康饮食", "搭配一日三餐", "请帮我搭配一周的健康早餐。", "0"},
            {"4", "节日祝福", "写一段温暖的祝福", "请写一段送给父母的中秋节祝福语。", "0"},
    };

    /** typeName, then per group: name, six modifiers are shared per type, five nouns per group. */
    private static final String[][][] PHRASES = {
            {{"主体"}, {"清晨的", "夜晚的", "雨中的", "雪中的", "阳光下的", "月光下的"},
                    {"人物", "少女", "老人", "孩子", "骑士", "画家"},
                    {"动物", "猫", "狐狸", "白鹤", "骏马", "鲸鱼"},
                    {"景物", "雪山", "湖泊", "森林", "古镇", "灯塔"}},
            {{"风格"}, {"细腻的", "浓烈的", "柔和的", "复古的", "极简的", "写实的"},
                    {"绘画", "油画", "水彩", "素描", "国画", "版画"},
                    {"数字", "像素风", "赛博朋克", "低多边形", "蒸汽波", "三维渲染"},
                    {"摄影", "胶片感", "黑白摄影", "长曝光", "微距", "航拍"}},
            {{"光线"}, {"柔和的", "明亮的", "昏暗的", "斑驳的", "温暖的", "清冷的"},
                    {"自然光", "晨光", "夕阳", "逆光", "薄雾光", "星光"},
                    {"人造光", "霓虹灯", "烛光", "路灯", "舞台灯", "台灯"},
                    {"色调", "暖色调", "冷色调", "高饱和", "低饱和", "莫兰迪色"}},
            {{"构图"}, {"简洁的", "饱满的", "开阔的", "紧凑的", "平衡的", "动感的"},
                    {"视角", "俯视", "仰视", "平视", "鸟瞰", "特写"},
                    {"景别", "全景", "中景", "近景", "远景", "大特写"},
                    {"画面", "对称构图", "三分构图", "留白", "框架构图", "引导线"}},
    };

    private Catalog() {
    }

    static JsonObject product(String productId) {
        for (JsonObject p : products()) {
            if (p.get("productId").getAsString().equals(productId)) {
                return p;
            }
        }
        return null;
    }

    static JsonObject[] products() {
        JsonObject[] list = new JsonObject[PRODUCTS.length];
        for (int i = 0; i < PRODUCTS.length; i++) {
            String[] p = PRODUCTS[i];
            JsonObject o = new JsonObject();
            o.addProperty("productId", p[0]);
            o.addProperty("productType", p[1]);
            o.addProperty("price", p[2]);
            o.addProperty("promotionPrice", p[3]);
            o.addProperty("priceTitle", p[4]);
            o.addProperty("quantity", p[5]);
            o.addProperty("title", p[6]);
            list[i] = o;
        }
        return list;
    }

    /** One coupon per plan, worth a tenth of its promotion price (at least 1 yuan). */
    static JsonArray coupons(String endTime) {
        JsonArray list = new JsonArray();
        for (JsonObject p : products()) {
            long value = Math.max(1, Math.round(Double.parseDouble(p.get("promotionPrice").getAsString()) / 10));
            JsonObject c = new JsonObject();
            c.addProperty("id", "coupon_" + p.get("productId").getAsString());
            c.addProperty("product_name", p.get("productId").getAsString());
            c.addProperty("price", String.valueOf(value));
            c.addProperty("desc", "限时优惠，立减" + value + "元");
            c.addProperty("endtime", endTime);
            c.addProperty("valid", "1");
            c.addProperty("status", "0");
            c.addProperty("appid", "aibkzj");
            list.add(c);
        }
        return list;
    }

    static String modelName(String modelId) {
        for (String[] m : MODELS) {
            if (m[0].equals(modelId)) {
                return m[1];
            }
        }
        return MODELS[0][1];
    }

    /** 1185 modelStyle: each model answers every streamed command with its own model type. */
    static JsonArray models(String baseUrl) {
        JsonArray list = new JsonArray();
        for (String[] m : MODELS) {
            JsonObject o = new JsonObject();
            o.addProperty("modelId", m[0]);
            o.addProperty("modelName", m[1]);
            o.addProperty("tag", m[2]);
            o.addProperty("modelIcon", baseUrl + "/image/model-" + m[0] + ".png");
            o.addProperty("vipName", m[3]);
            o.addProperty("modelImg", baseUrl + "/image/model-" + m[0] + "-bg-720x240.png");
            o.addProperty("hotNum", Integer.parseInt(m[4]));
            JsonObject ports = new JsonObject();
            for (String command : new String[]{"1012", "1013", "1019", "1020", "1038"}) {
                ports.addProperty(command, m[0]);
            }
            o.add("portModel", ports);
            list.add(o);
        }
        return list;
    }

    /** 1185 firstCategory: [{id, name}]. */
    static JsonArray toolTypes() {
        JsonArray list = new JsonArray();
        for (String[] t : TOOL_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(t[0]));
            o.addProperty("name", t[1]);
            list.add(o);
        }
        return list;
    }

    /** 1185 secondCategory: {"<typeId>": [tool], "-1": [hot tools]}. */
    static JsonObject tools() {
        JsonObject groups = new JsonObject();
        JsonArray hot = new JsonArray();
        groups.add("-1", hot);
        for (String[] t : TOOL_TYPES) {
            groups.add(t[0], new JsonArray());
        }
        for (int i = 0; i < TOOLS.length; i++) {
            String[] t = TOOLS[i];
            JsonObject o = new JsonObject();
            o.addProperty("id", 101 + i);
            o.addProperty("type", Integer.parseInt(t[0]));
            o.addProperty("name", t[1]);
            o.addProperty("subName", t[2]);
            o.addProperty("firstContent", t[3]);
            o.addProperty("orderNum", i + 1);
            o.addProperty("listCount", 1000 + 37 * (TOOLS.length - i));
            o.addProperty("hotType", "1".equals(t[4]));
            groups.getAsJsonArray(t[0]).add(o);
            if ("1".equals(t[4])) {
                hot.add(o.deepCopy());
            }
        }
        return groups;
    }

    /** 1185 zhangsan, the drawing-description phrases: ids run 1..360 over all groups. */
    static JsonArray drawPhrases() {
        JsonArray types = new JsonArray();
        int id = 1;
        int groupId = 1;
        for (int t = 0; t < PHRASES.length; t++) {
            String[][] type = PHRASES[t];
            JsonArray groups = new JsonArray();
            for (int g = 2; g < type.length; g++) {
                JsonArray items = new JsonArray();
                for (String modifier : type[1]) {
                    for (int n = 1; n < type[g].length; n++) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", id++);
                        item.addProperty("content", modifier + type[g][n]);
                        item.addProperty("typeId", t + 1);
                        item.addProperty("secondTypeId", groupId);
                        items.add(item);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("sencondId", groupId++);
                group.addProperty("sencondName", type[g][0]);
                group.add("list", items);
                groups.add(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("typeId", t + 1);
            o.addProperty("typeName", type[0][0]);
            o.addProperty("amount", 0); // the count of phrases the user has picked in this type
            o.add("list", groups);
            types.add(o);
        }
        return types;
    }
}
