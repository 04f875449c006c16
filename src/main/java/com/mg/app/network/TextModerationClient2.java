/*
 * Checks text with a cloud moderation SDK on a new thread and reports through
 * SensitivityCallback.checkText a code, a list of flagged segments and the same segments joined by
 * commas. Code 0 means the suggestion was "pass", 1 means any other suggestion, and 2 means
 * building the client, the call or reading the result threw.
 */
package com.mg.app.network;

import android.content.Context;

import com.taldenex.sdk.core.auth.BasicCredentials;
import com.taldenex.sdk.core.auth.ICredential;
import com.taldenex.sdk.moderation.v3.ModerationClient;
import com.taldenex.sdk.moderation.v3.model.RunTextModerationRequest;
import com.taldenex.sdk.moderation.v3.model.RunTextModerationResponse;
import com.taldenex.sdk.moderation.v3.model.TextDetectionReq;
import com.taldenex.sdk.moderation.v3.model.TextDetectionDataReq;
import com.mg.aibkzj.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TextModerationClient2 {
    Context context;
    public TextModerationClient2(Context c){
        context = c;
    }

    public void checkText(String content, ApiCallbacks.SensitivityCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Credentials and client are rebuilt on every call; nothing is cached between
                    // checks.
                    ICredential auth = new BasicCredentials()
                            .withAk("YOUR_ACCESS_KEY")
                            .withSk("YOUR_SECRET_KEY");
                    ModerationClient client = ModerationClient.newBuilder()
                            .withCredential(auth)
                            .withRegion(com.taldenex.sdk.moderation.v3.region.ModerationRegion.valueOf("cn-north-4"))
                            .build();
                    RunTextModerationRequest request = new RunTextModerationRequest();
                    TextDetectionReq body = new TextDetectionReq();
                    TextDetectionDataReq tr = new TextDetectionDataReq();
                    tr.withText(content);
                    body.withData(tr);
                    // The text is submitted under the "comment" event type.
                    body.withEventType("comment");
                    request.withBody(body);
                    RunTextModerationResponse response = client.runTextModeration(request);
                    // Only the exact string "pass" counts as clean. A flagged result with no
                    // segments still gives code 1, with an empty list and "".
                    if(response.getResult().getSuggestion().equals("pass"))
                        callback.checkText(0,null,"");
                    else{
                        List<String> banWords = new ArrayList<>();
                        String resultWord = "";
                        for(int i = 0; i < response.getResult().getDetails().size();i++) {
                            for (int j = 0; j < response.getResult().getDetails().get(i).getSegments().size(); j++) {
                                banWords.add(response.getResult().getDetails().get(i).getSegments().get(j).getSegment());
                                // Segments from every detail are flattened in order. For example,
                                // segments "a" and "b" in the first detail and "c" in the second
                                // give ["a","b","c"] and "a,b,c". An empty first segment leaves
                                // resultWord empty, so the next one is taken without a leading
                                // comma.
                                if(StringUtil.isEmpty(resultWord))
                                    resultWord = response.getResult().getDetails().get(i).getSegments().get(j).getSegment();
                                else
                                    resultWord += "," + response.getResult().getDetails().get(i).getSegments().get(j).getSegment();
                            }
                        }
                        callback.checkText(1,banWords,resultWord);
                    }

                }catch (Exception e){
                    // Any exception, including a null result or null details, reports code 2 with
                    // a null list.
                    callback.checkText(2,null,"");
                }
            }
        }).start();
    }
}
