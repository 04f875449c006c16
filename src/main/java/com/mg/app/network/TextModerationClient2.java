package com.mg.app.network;

import android.content.Context;

import com.taldenex.sdk.core.auth.Z6JZK_2;
import com.taldenex.sdk.core.auth.zKBk_2;
import com.taldenex.sdk.moderation.v3.bK66b_2;
import com.taldenex.sdk.moderation.v3.model.Zj66ZB6Jb_2;
import com.taldenex.sdk.moderation.v3.model.bBjZjZJjK_2;
import com.taldenex.sdk.moderation.v3.model.z66z_2;
import com.taldenex.sdk.moderation.v3.model.zZ66bZJ_2;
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
                    zKBk_2 auth = new Z6JZK_2()
                            .JZzz("YOUR_ACCESS_KEY")
                            .BjBKBkJ("YOUR_SECRET_KEY");
                    bK66b_2 client = bK66b_2.zbZbjkK()
                            .JKJjZ(auth)
                            .ZkZKj(CloudRegions.Moderation.fromId("cn-north-4"))
                            .Kj66B66j6();
                    com.taldenex.sdk.moderation.v3.model.Zj66ZB6Jb_2 request = new com.taldenex.sdk.moderation.v3.model.Zj66ZB6Jb_2();
                    z66z_2 body = new z66z_2();
                    com.taldenex.sdk.moderation.v3.model.zZ66bZJ_2 tr = new zZ66bZJ_2();
                    tr.bK66b(content);
                    body.Bb6zJBbz6B(tr);
                    body.K66k("comment");
                    request.bK66b(body);
                    bBjZjZJjK_2 response = client.Bb6zJBbz6B(request);
                    if(response.bK66b().bK66b().equals("pass"))
                        callback.checkText(0,null,"");
                    else{
                        List<String> banWords = new ArrayList<>();
                        String resultWord = "";
                        for(int i = 0; i < response.bK66b().Kj66B66j6().size();i++) {
                            for (int j = 0; j < response.bK66b().Kj66B66j6().get(i).bK66b().size(); j++) {
                                banWords.add(response.bK66b().Kj66B66j6().get(i).bK66b().get(j).Kj66B66j6());
                                if(StringUtil.isEmpty(resultWord))
                                    resultWord = response.bK66b().Kj66B66j6().get(i).bK66b().get(j).Kj66B66j6();
                                else
                                    resultWord += "," + response.bK66b().Kj66B66j6().get(i).bK66b().get(j).Kj66B66j6();
                            }
                        }
                        callback.checkText(1,banWords,resultWord);
                    }

                }catch (Exception e){
                    callback.checkText(2,null,"");
                }
            }
        }).start();
    }
}
