// Stand-in for the app's servers (they cannot be reached here): the file store the app uploads
// media to (POST /upload/<dir>/<name>, answered with the file's address) and the transcription
// service behind 1151 SubmitFileTrans {fileLink} -> taskId and 1152 GetAcsResponse {taskId} ->
// taskStatus RUNNING, then SUCCESS with text. No speech recogniser stands behind it: the
// transcript is built from what the media is known by (its name, size and, for WAV and MP4, its
// duration; for a link it has not stored, the link's host and name), led by a sound tag such as
// real transcripts carry.
package standin.server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Transcripts {
    /** How long a task runs before its text is ready. */
    static final long WORK_MS = 1000;

    private static final class Task {
        final String text;
        final long readyAt;

        Task(String text, long readyAt) {
            this.text = text;
            this.readyAt = readyAt;
        }
    }

    private final String baseUrl;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private int nextFile = 1;
    private int nextTask = 1;

    Transcripts(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Stores an upload under a path of its own and answers its address. */
    synchronized JsonObject upload(String path, byte[] bytes) {
        String rest = path.substring("/upload/".length());
        int slash = rest.lastIndexOf('/');
        String stored = "/upload/" + (slash < 0 ? "" : rest.substring(0, slash + 1)) + nextFile++ + "/"
                + rest.substring(slash + 1);
        files.put(stored, bytes);
        JsonObject r = Accounts.ok("上传成功");
        r.addProperty("url", baseUrl + stored);
        return r;
    }

    synchronized JsonObject handle(String command, JsonObject param) {
        if ("1151".equals(command)) {
            String link = Json.str(param, "fileLink").trim();
            if (link.isEmpty()) {
                return Accounts.fail("文件地址为空");
            }
            String taskId = "trans" + nextTask++;
            tasks.put(taskId, new Task(transcript(link), System.currentTimeMillis() + WORK_MS));
            JsonObject r = Accounts.ok("任务已提交");
            r.addProperty("taskId", taskId);
            return r;
        }
        Task task = tasks.get(Json.str(param, "taskId"));
        if (task == null) {
            return Accounts.fail("任务不存在");
        }
        boolean ready = System.currentTimeMillis() >= task.readyAt;
        JsonObject r = Accounts.ok("");
        r.addProperty("taskStatus", ready ? "SUCCESS" : "RUNNING");
        r.addProperty("text", ready ? task.text : "");
        return r;
    }

    private String transcript(String link) {
        String raw = link.replaceAll("[?#].*$", "").replaceAll("/+$", "");
        byte[] bytes = raw.startsWith(baseUrl) ? files.get(raw.substring(baseUrl.length())) : null;
        String name = raw.substring(raw.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // not percent-encoded: the name as it stands
        }
        String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        StringBuilder sb = new StringBuilder("[音乐]");
        if (bytes == null) {
            String host = raw.replaceFirst("^[A-Za-z]+://([^/:]+).*$", "$1");
            sb.append("大家好，这是来自").append(host).append("的短视频《").append(title)
                    .append("》。[掌声]视频里讲的是“").append(title).append("”这件事，欢迎点赞关注。");
        } else {
            long ms = durationMs(bytes);
            boolean video = isMp4(bytes);
            sb.append("大家好，欢迎").append(video ? "观看《" : "收听《").append(title).append("》。这段").append(video ? "视频" : "音频")
                    .append(ms < 0 ? "" : "时长" + seconds(ms) + "，").append("文件大小").append(size(bytes.length))
                    .append("。[笑声]以上就是本期的全部内容，谢谢。");
        }
        sb.append("（以上文字由本地替身根据媒体信息生成，仅作演示。）");
        return sb.toString();
    }

    private static String seconds(long ms) {
        long s = Math.round(ms / 1000.0);
        return s >= 60 ? s / 60 + "分" + s % 60 + "秒" : s + "秒";
    }

    private static String size(long bytes) {
        return bytes < 1024 ? bytes + "B" : bytes < 1024 * 1024 ? bytes / 1024 + "KB" : bytes / (1024 * 1024) + "MB";
    }

    private static boolean isMp4(byte[] b) {
        return b.length >= 8 && new String(b, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp");
    }

    /** A WAV's data size over its byte rate, or an MP4's movie header duration; -1 if unknown. */
    private static long durationMs(byte[] b) {
        ByteBuffer le = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        if (b.length >= 44 && new String(b, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")
                && new String(b, 8, 4, StandardCharsets.ISO_8859_1).equals("WAVE")) {
            long byteRate = le.getInt(28) & 0xffffffffL;
            for (long at = 12; at + 8 <= b.length; ) {
                long size = le.getInt((int) at + 4) & 0xffffffffL;
                if (new String(b, (int) at, 4, StandardCharsets.ISO_8859_1).equals("data")) {
                    return byteRate == 0 ? -1 : Math.min(size, b.length - at - 8) * 1000 / byteRate;
                }
                at += 8 + size + (size & 1);
            }
            return -1;
        }
        ByteBuffer be = ByteBuffer.wrap(b);
        for (long at = 0; at + 8 <= b.length; ) {
            long size = be.getInt((int) at) & 0xffffffffL;
            String type = new String(b, (int) at + 4, 4, StandardCharsets.ISO_8859_1);
            if (type.equals("moov")) {
                at += 8;
                continue;
            }
            boolean wide = at + 9 <= b.length && b[(int) at + 8] == 1;
            if (type.equals("mvhd") && at + (wide ? 40 : 28) <= b.length) {
                int box = (int) at;
                long scale = be.getInt(box + (wide ? 28 : 20)) & 0xffffffffL;
                long duration = wide ? be.getLong(box + 32) : be.getInt(box + 24) & 0xffffffffL;
                return scale == 0 ? -1 : duration * 1000 / scale;
            }
            if (size < 8) {
                return -1;
            }
            at += size;
        }
        return -1;
    }
}
