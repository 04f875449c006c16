// Stand-in for the app's servers (they cannot be reached here): the chat and writing service behind
// /chat/api/ (event streams 1012, 1013, 1019, 1020, 1038 and the task commands), /tuiwen/tts/api/
// and /chat/api3/. No language model stands behind it: an answer is plain text built from the
// question it got, quoting and restating it. A question holding a word of a short list is refused
// in the illegal-text form; the third such question bans the user (code 406). Unpaid users spend
// one free use per answer.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Chat {
    static final String[] BLOCKED_WORDS = {"赌博", "毒品", "诈骗", "色情", "枪支"};
    static final String ILLEGAL_MESSAGE = "请求内容不合法，请修改后重试!";
    static final String BANNED_MESSAGE = "您多次发送违规内容，账号已被限制使用";
    /** What the app reads as the end of the free uses (ResultActivity opens the membership page on it). */
    static final String NO_USES_MESSAGE = "次数已用完";
    static final String NO_USER_MESSAGE = "用户id不存在";
    private static final int CHUNK = 6;
    private static final String[] ORDINALS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] RESTATE = {"也就是说，", "换句话说，", "简单来说，", "具体而言，"};
    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    private final Accounts accounts;
    private final String baseUrl;

    Chat(Accounts accounts, String baseUrl) {
        this.accounts = accounts;
        this.baseUrl = baseUrl;
    }

    /** The events of one stream, in order: delta chunks, or a single refusal or error. */
    List<JsonObject> stream(String command, JsonObject body) {
        JsonObject base = Json.obj(body, "base");
        JsonObject param = Json.obj(body, "param");
        boolean objectChunks = "1013".equals(command);
        List<String> earlier = new ArrayList<>();
        String question = "1013".equals(command) ? lastUserTurn(Json.str(param, "content"), earlier) : request(param);
        List<JsonObject> events = new ArrayList<>();
        Accounts.User user = accounts.find(Json.str(base, "userid"));
        JsonObject refusal = refusal(user, question, body, "1019".equals(command) ? "senior" : "ai");
        if (refusal != null) {
            int code = refusal.get("code").getAsInt();
            if (code == 400 && refusal.has("illegalTexts")) {
                events.add(illegalEvent(refusal.getAsJsonArray("illegalTexts")));
            } else {
                events.add(reply(code, refusal.get("message").getAsString(), null));
            }
            return events;
        }
        String text;
        switch (command) {
            case "1019":
            case "1020":
                text = rewrite(question, "1019".equals(command));
                break;
            case "1038":
                text = writing(param, question);
                break;
            default:
                text = answer(question, earlier, Catalog.modelName(Json.str(base, "modelId")));
                break;
        }
        List<String> pieces = chunks(text);
        String sentence = Accounts.hex(question + System.nanoTime()).substring(0, 12);
        for (int i = 0; i < pieces.size(); i++) {
            JsonObject e = new JsonObject();
            e.addProperty("code", 200);
            e.addProperty("message", "");
            if (objectChunks) {
                JsonObject data = new JsonObject();
                data.addProperty("isEnd", i == pieces.size() - 1);
                data.addProperty("sentenceId", sentence);
                data.addProperty("result", pieces.get(i));
                data.addProperty("banRound", "");
                data.addProperty("needClearHistory", false);
                e.add("data", data);
            } else {
                e.addProperty("data", pieces.get(i));
            }
            events.add(e);
        }
        return events;
    }

    /** /chat/api/ and /tuiwen/tts/api/ task commands: {code, message, data}. */
    JsonObject task(String command, JsonObject body) {
        JsonObject param = Json.obj(body, "param");
        Accounts.User user = accounts.find(Json.userId(body));
        switch (command) {
            case "1005":
            case "1007":
            case "1008":
            case "1009":
            case "1010": {
                String question = request(param);
                String counter = "1007".equals(command) ? "original" : "1008".equals(command) ? "senior" : "ai";
                JsonObject refusal = refusal(user, question, body, counter);
                if (refusal != null) {
                    if (refusal.has("illegalTexts")) {
                        JsonObject data = new JsonObject();
                        data.add("results", new JsonArray());
                        data.add("illegalTexts", refusal.get("illegalTexts"));
                        return reply(400, ILLEGAL_MESSAGE, data);
                    }
                    return reply(refusal.get("code").getAsInt(), refusal.get("message").getAsString(), new JsonObject());
                }
                String text = "1007".equals(command) || "1008".equals(command) ? rewrite(question, "1008".equals(command))
                        : "1009".equals(command) ? magic(param, question) : answer(question, new ArrayList<>(), Catalog.modelName(""));
                JsonArray results = new JsonArray();
                results.add(text);
                JsonObject data = new JsonObject();
                data.add("results", results);
                return reply(200, "success", data);
            }
            case "1016":
                return freeTimes(user);
            case "1032": {
                Matcher m = LINK.matcher(Json.str(param, "link"));
                if (!m.find()) {
                    return reply(400, "没有找到可解析的链接，请检查后重试", new JsonObject());
                }
                JsonObject data = new JsonObject();
                data.addProperty("playAddr", m.group());
                return reply(200, "success", data);
            }
            case "1070": {
                JsonArray hits = blocked(Json.str(param, "content"));
                JsonObject data = new JsonObject();
                data.addProperty("pass", hits.size() == 0);
                data.addProperty("result", hits.size() == 0 ? "pass" : "block");
                data.add("illegalTexts", hits);
                return reply(200, "success", data);
            }
            default:
                return reply(404, "暂不支持该命令", new JsonObject());
        }
    }

    /** /chat/api3/ (AI drawing): 1016 getFreeTimes and 1013 aiImage, answered as plain JSON. */
    JsonObject drawing(String command, JsonObject body) {
        JsonObject param = Json.obj(body, "param");
        Accounts.User user = accounts.find(Json.str(Json.obj(body, "base"), "userid"));
        if ("1016".equals(command)) {
            return freeTimes(user);
        }
        if (!"1013".equals(command)) {
            return reply(404, "暂不支持该命令", new JsonObject());
        }
        String prompt = Json.str(param, "prompt");
        if (user != null && accounts.paid(user) && accounts.drawsLeft(user) <= 0) {
            return reply(405, "今日免费次数已用完", new JsonObject());
        }
        JsonObject refusal = refusal(user, prompt, body, "draw");
        if (refusal != null) {
            if (refusal.has("illegalTexts")) {
                return reply(400, illegalBean(refusal.getAsJsonArray("illegalTexts")), new JsonObject());
            }
            return reply(refusal.get("code").getAsInt(), refusal.get("message").getAsString(), new JsonObject());
        }
        String size = Json.str(param, "resolution").replace(':', 'x');
        JsonObject data = new JsonObject();
        data.addProperty("results", baseUrl + "/image/draw-" + Accounts.hex(prompt + Json.str(param, "styles")).substring(0, 10)
                + "-" + (size.isEmpty() ? "768x768" : size) + ".png");
        return reply(200, "success", data);
    }

    /**
     * Null when an answer may be served (and then spends one free use); else {code, message} and,
     * for a question with listed words, illegalTexts.
     */
    private JsonObject refusal(Accounts.User user, String question, JsonObject body, String counter) {
        if (user == null) {
            return reply(401, NO_USER_MESSAGE, null);
        }
        if (accounts.banned(user)) {
            return reply(406, BANNED_MESSAGE, null);
        }
        if (question.trim().isEmpty()) {
            return reply(400, "请求内容为空，请输入后重试", null);
        }
        JsonArray hits = blocked(question);
        if (hits.size() > 0) {
            if (accounts.offend(user)) {
                return reply(406, BANNED_MESSAGE, null);
            }
            JsonObject r = reply(400, ILLEGAL_MESSAGE, null);
            r.add("illegalTexts", hits);
            return r;
        }
        boolean deductGold = !"false".equals(Json.str(Json.obj(body, "param"), "deductGold"))
                && !"false".equals(Json.str(Json.obj(body, "base"), "deductGold"));
        if (!accounts.spend(user, counter, deductGold)) {
            return reply(400, NO_USES_MESSAGE, null);
        }
        return null;
    }

    private JsonObject freeTimes(Accounts.User user) {
        if (user == null) {
            return reply(401, NO_USER_MESSAGE, new JsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("results", String.valueOf(accounts.drawsLeft(user)));
        return reply(200, "success", data);
    }

    private static JsonObject illegalEvent(JsonArray hits) {
        JsonArray results = new JsonArray();
        results.add("你的内容含有违规词（" + join(hits) + "），请修改后重试。");
        JsonObject data = new JsonObject();
        data.add("results", results);
        data.add("illegalTexts", hits);
        return reply(400, illegalBean(hits), data);
    }

    /** The message form the app reads as IllegalBean {illegalTexts, pass, result, vendor}. */
    private static String illegalBean(JsonArray hits) {
        JsonObject bean = new JsonObject();
        bean.add("illegalTexts", hits);
        bean.addProperty("pass", false);
        bean.addProperty("result", "block");
        bean.addProperty("vendor", "standin");
        return bean.toString();
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    static JsonArray blocked(String text) {
        JsonArray hits = new JsonArray();
        for (String word : BLOCKED_WORDS) {
            if (text.contains(word)) {
                hits.add(word);
            }
        }
        return hits;
    }

    /** The text a writing request is about: its content, else its conditions, else the values of its conditionsMap. */
    private static String request(JsonObject param) {
        String content = Json.str(param, "content");
        if (!content.trim().isEmpty()) {
            return content;
        }
        JsonElement conditions = param.get("conditions");
        if (conditions != null && conditions.isJsonArray() && conditions.getAsJsonArray().size() > 0) {
            return join(conditions.getAsJsonArray());
        }
        JsonArray values = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : Json.obj(param, "conditionsMap").entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getValue().getAsString().trim().isEmpty()) {
                values.add(e.getValue());
            }
        }
        return join(values);
    }

    /** 1013 sends the conversation as a JSON array of {role, content}; the last user turn is asked. */
    private static String lastUserTurn(String content, List<String> earlier) {
        try {
            JsonArray turns = JsonParser.parseString(content).getAsJsonArray();
            for (JsonElement turn : turns) {
                JsonObject t = turn.getAsJsonObject();
                if ("user".equals(Json.str(t, "role"))) {
                    earlier.add(Json.str(t, "content"));
                }
            }
            return earlier.isEmpty() ? "" : earlier.remove(earlier.size() - 1);
        } catch (RuntimeException e) {
            return content;
        }
    }

    static String answer(String question, List<String> earlier, String model) {
        String q = question.trim();
        String core = trimEnd(q);
        List<String> parts = clauses(core);
        StringBuilder sb = new StringBuilder();
        sb.append("你的问题是：“").append(q).append("”\n\n");
        if (!earlier.isEmpty()) {
            sb.append("这是本次对话的第").append(earlier.size() + 1).append("个问题，上一个问题是：“")
                    .append(trimEnd(earlier.get(earlier.size() - 1).trim())).append("”。\n\n");
        }
        sb.append("换句话说，你想知道的是“").append(core).append("”");
        if (parts.size() > 1) {
            sb.append("。这个问题可以分成").append(parts.size()).append("点来看：\n");
            for (int i = 0; i < parts.size(); i++) {
                sb.append(i < ORDINALS.length ? "第" + ORDINALS[i] : "第" + (i + 1)).append("，“").append(parts.get(i))
                        .append(i == parts.size() - 1 ? "”。\n" : "”；\n");
            }
        } else {
            sb.append("，一共").append(core.codePointCount(0, core.length()))
                    .append("个字。可以先弄清它涉及哪些方面，再逐一作答。\n");
        }
        sb.append("\n（以上由").append(model).append("的本地替身根据你的问题生成，仅作演示。）");
        return sb.toString();
    }

    /** Each sentence restated; the deep form also turns its clauses round. */
    static String rewrite(String text, boolean deep) {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (String sentence : text.split("(?<=[。！？!?\\n])")) {
            String body = trimEnd(sentence.trim());
            if (body.isEmpty()) {
                continue;
            }
            if (deep) {
                List<String> parts = clauses(body);
                StringBuilder turned = new StringBuilder();
                for (int i = parts.size() - 1; i >= 0; i--) {
                    turned.append(parts.get(i)).append(i > 0 ? "，" : "");
                }
                body = turned.toString();
            }
            sb.append(RESTATE[n++ % RESTATE.length]).append(body).append("。");
        }
        return sb.toString();
    }

    /** A writing prompt (1009, 1038): the answer under the title its conditions give. */
    private static String magic(JsonObject param, String question) {
        JsonElement conditions = param.get("conditions");
        String title = conditions != null && conditions.isJsonArray() && conditions.getAsJsonArray().size() > 0
                ? conditions.getAsJsonArray().get(0).getAsString().replace("\"", "") : "";
        String text = answer(question, new ArrayList<>(), Catalog.modelName(""));
        return title.isEmpty() ? text : "题目：《" + title + "》\n\n" + text;
    }

    /**
     * 1038: a template's answer (its form values as the conditions), or, by promptId, the text sent
     * shortened to its first half of sentences (219), expanded with each sentence restated (220) or
     * continued from its last sentence (149; the app appends it to the text).
     */
    private static String writing(JsonObject param, String question) {
        String text = question.trim();
        List<String> sentences = new ArrayList<>();
        for (String sentence : text.split("(?<=[。！？!?\\n])")) {
            if (!sentence.trim().isEmpty()) {
                sentences.add(sentence.trim());
            }
        }
        switch (Json.str(param, "promptId")) {
            case "219":
                if (sentences.size() > 1) {
                    return String.join("\n", sentences.subList(0, sentences.size() / 2));
                }
                return text.substring(0, text.offsetByCodePoints(0, (text.codePointCount(0, text.length()) + 1) / 2));
            case "220":
                return text + "\n\n" + rewrite(text, false);
            case "149":
                return "\n\n接着上文：" + rewrite(sentences.isEmpty() ? text : sentences.get(sentences.size() - 1), false)
                        + "顺着这个思路，还可以补充具体的事例和数据，让内容更充实。";
            default:
                return magic(param, question);
        }
    }

    private static List<String> clauses(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split("[，,。！？!?；;、\\n]+")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static String trimEnd(String text) {
        return text.replaceAll("[。？！?!.；;，,~～\\s]+$", "");
    }

    private static String join(JsonArray words) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement w : words) {
            sb.append(sb.length() > 0 ? "、" : "").append(w.getAsString());
        }
        return sb.toString();
    }

    static List<String> chunks(String text) {
        List<String> pieces = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            int end = text.offsetByCodePoints(i, Math.min(CHUNK, text.codePointCount(i, text.length())));
            pieces.add(text.substring(i, end));
            i = end;
        }
        return pieces;
    }
}
