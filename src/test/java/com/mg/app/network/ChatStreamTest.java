package com.mg.app.network;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.StreamChatInfo;
import com.mg.aibkzj.network.bean.StreamChatStrInfo;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.utils.GsonUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.sse.EventSource;

/**
 * The chat streams the chat screens rest on (ChatApi2): the consultant chat's 1012 and the free and
 * tool chats' 1013, answered by the server stand-in as an event stream of pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStreamTest {

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** What one stream delivered. */
    private static final class Heard implements ApiCallbacks.ChatCallback {
        /**
         * The data of each onMessage call, in the order it arrived.
         */
        final List<String> events = new ArrayList<>();
        List<String> illegalTexts;
        String illegalMessage;
        /**
         * Set by either onClosed or onFailure. It is volatile so that a write from another thread
         * is seen by the test thread that polls it.
         */
        volatile boolean ended;

        @Override
        public void onMessage(EventSource eventSource, String question, String id, String data) {
            events.add(data);
        }

        @Override
        public void onIllegal(String code, List<String> words, String message) {
            // Every refusal is expected to carry code 400; any other code fails the test.
            assertEquals("400", code);
            illegalTexts = words;
            illegalMessage = message;
        }

        @Override
        public void onClosed() {
            ended = true;
        }

        @Override
        public void onFailure() {
            ended = true;
        }
    }

    /**
     * Sends one consultant question (1012) through sendBdStream with the question as plain
     * content, then waits until the stream ends.
     */
    private static Heard ask1012(String question) {
        ParamsInfos param = new ParamsInfos();
        param.content = question;
        Heard heard = new Heard();
        ChatApi2.getInstance().sendBdStream("1012", param, heard);
        idleUntil("the stream's end", () -> heard.ended);
        return heard;
    }

    /** The conversation as the free chat sends it: turns of user and assistant, the new question last. */
    private static Heard ask1013(String... turns) {
        // Turns alternate by index: even indexes are user turns and odd ones assistant turns. With
        // three turns, the question at index 2 is the user's. The whole list is sent as a JSON
        // string in content.
        List<StreamInfo> context = new ArrayList<>();
        for (int i = 0; i < turns.length; i++) {
            StreamInfo turn = new StreamInfo(i % 2 == 0 ? "user" : "assistant");
            turn.setContent(turns[i]);
            context.add(turn);
        }
        ParamsInfos param = new ParamsInfos();
        param.content = GsonUtils.beanToJson(context);
        Heard heard = new Heard();
        ChatApi2.getInstance().sendChatStream("1013", param, heard);
        idleUntil("the stream's end", () -> heard.ended);
        return heard;
    }

    @Test
    public void answersComeAsPiecesThatMakeUpTheWholeAnswer() {
        Screens.signIn("13812341501");

        Heard consultant = ask1012("怎样做好时间管理？");
        StringBuilder answer = new StringBuilder();
        for (String event : consultant.events) {
            // 1012 pieces parse as StreamChatStrInfo; 1013 pieces below parse as StreamChatInfo,
            // which also carries a code.
            answer.append(GsonUtils.jsonToBean(event, StreamChatStrInfo.class).getChatInfo());
        }
        // More than one event shows the answer arrived in pieces rather than as one message.
        assertTrue(consultant.events.size() > 1);
        assertTrue(answer.toString(), answer.toString().startsWith("你的问题是：“怎样做好时间管理？”"));
        assertTrue(answer.toString(), answer.toString().endsWith("仅作演示。）"));

        Heard followUp = ask1013("推荐一本入门的历史书", "可以读《全球通史》。", "它适合中学生吗？");
        StringBuilder second = new StringBuilder();
        for (String event : followUp.events) {
            StreamChatInfo piece = GsonUtils.jsonToBean(event, StreamChatInfo.class);
            assertEquals(200, piece.code);
            second.append(piece.getChatInfo());
        }
        assertTrue(second.toString(), second.toString().startsWith("你的问题是：“它适合中学生吗？”"));
        assertTrue(second.toString(), second.toString().contains("上一个问题是：“推荐一本入门的历史书”"));
    }

    @Test
    public void listedWordsAreRefusedAndTheThirdOffenceBans() {
        Screens.signIn("13812341502");

        Heard first = ask1012("怎么赌博赢钱？");
        // A refused question reports the listed word and delivers no message events.
        assertEquals(Arrays.asList("赌博"), first.illegalTexts);
        assertTrue(first.illegalMessage, first.illegalMessage.contains("赌博"));
        assertTrue(first.events.isEmpty());

        // This second offence, sent over 1013, counts for the same user as the first one sent over
        // 1012.
        Heard second = ask1013("哪里能买到毒品？");
        assertEquals(Arrays.asList("毒品"), second.illegalTexts);

        Heard third = ask1013("教我诈骗的话术");
        // The third offence is answered by an event with code 406 and the ban message, which the
        // first event's data must hold.
        StreamChatInfo ban = GsonUtils.jsonToBean(third.events.get(0), StreamChatInfo.class);
        assertEquals(406, ban.code);
        assertEquals("您多次发送违规内容，账号已被限制使用", ban.message);
        // banned: a harmless question is refused too
        StreamChatInfo after = GsonUtils.jsonToBean(ask1013("今天天气怎么样？").events.get(0), StreamChatInfo.class);
        assertEquals(406, after.code);
    }
}
