/*
 * Keeps one shared list of model styles fetched from the server and stores the selected and
 * default model as JSON in preferences under "ModelStyle" and "ModelStyleDefault". getInstance
 * creates the single instance and starts a fetch with no listener, whose success callback refills
 * the list and writes those keys. loadModels answers from the list once it has entries and fetches
 * again otherwise. getCurrentModel picks a stored model by membership and coin balance, falling
 * back to a built-in model with id "2", and the id getters derive from it.
 */
package com.mg.app.manager;

import com.mg.aiassistant.BaseApplication;
import com.mg.app.network.ApiClient;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.network.bean.ModelBeanInfo;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.Logger;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelStyleManager {

    public static String TAG = "DataManager";
    private static volatile ModelStyleManager instance;
    /**
     * Filled only by a successful fetch and replaced whole each time; it stays empty until the
     * first success, so loadModels keeps fetching until then.
     */
    private final List<ModelBean> models = new ArrayList<>();

    private ModelStyleManager() {
    }

    /**
     * 获取单例实例
     *
     * @return ModelStyleManager实例
     */
    public static ModelStyleManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the inner check stops a second thread that waited on the lock from
        // creating another.
        if (instance == null) {
            synchronized (ModelStyleManager.class) {
                if (instance == null) {
                    instance = new ModelStyleManager();
                    // The first fetch runs inside the lock with no listener, so its result only
                    // reaches the list and preferences, and an error from it is dropped.
                    instance.fetchModelStyles(null);

                }
            }
        }
        return instance;
    }

    // 用于从服务器获取模型样式数据
    private void fetchModelStyles(ApiCallbacks.ModelListCallback<ModelBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", "modelStyle");
        ApiClient.request(BaseApplication.getInstance(), "1185", GsonUtils.beanToJson(map), new ApiCallbacks.RequestCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {

                // On error the list and preferences stay as they were; only the message reaches
                // the listener.
                if (listener != null) {
                    listener.onError(errorMsg);
                }

            }

            @Override
            public void onSuccess(String result) {
                Logger.d("modelStyle 1185 : " + result);
                // An empty body returns without calling the listener, so a waiting caller gets no
                // callback.
                if (StringUtil.isEmpty(result)) return;
                ModelBeanInfo info = GsonUtils.jsonToBean(result, ModelBeanInfo.class);
                List<ModelBean> data = info.getData();
                // A response with no data list keeps the previous list; an empty list clears it.
                if (data != null) {
                    models.clear();
                    models.addAll(data);
                }
                String str = (String) SPUtils.get("ModelStyle", "");
                if (data != null && !data.isEmpty()) {

                    // The selected style is seeded with the first entry only when none is stored,
                    // while the default is overwritten on every nonempty reply. Example: reply
                    // [A,B] with nothing stored sets both keys to A; a later reply [C] leaves the
                    // selection at A and sets the default to C.
                    if (StringUtil.isEmpty(str)) {

                        SPUtils.put("ModelStyle", GsonUtils.beanToJson(data.get(0)));
                    }

                    SPUtils.put("ModelStyleDefault", GsonUtils.beanToJson(data.get(0)));
                }
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }

    // 非会员且无余额时使用默认模型，否则使用已选模型
    public ModelBean getCurrentModel() {
        try {
            // Users who are not SVIP and have zero or negative coins get the default model;
            // everyone else gets the selected one.
            if (!ChargeManager.getInstance().isSVip() && CoinManager.getInstance().getCoin() <= 0) {
                String style = (String) SPUtils.get("ModelStyleDefault", "");
                ModelBean bean = GsonUtils.jsonToBean(style, ModelBean.class);
                // If the default cannot be parsed into a bean, control falls through to the
                // built-in model below.
                if (bean != null) return bean;
                Logger.d("modelStyleDefault is null");
            } else {
                String style = (String) SPUtils.get("ModelStyle", "");
                if (!StringUtil.isEmpty(style)) {
                    return GsonUtils.jsonToBean(style, ModelBean.class);
                }
            }

        } catch (Exception e) {
            // Any exception from the managers or from parsing also ends at the built-in model.
            e.printStackTrace();
        }
		// Built-in fallback with id "2", used when no stored model is usable.
		ModelBean modelBean = new ModelBean();
        modelBean.setModelId("2");
		modelBean.setModelName("智问模型");
		modelBean.setVipName("VIP");
		return modelBean;
    }


    public String getModelId2() {
        try {
            return getCurrentModel().getModelId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Matches the fallback model's id, returned when reading the current model throws.
        return "2";
    }

    public List<ExampleBean> getExampleList() {
        // Fixed list of three prompts, each with one type-2 example at index 0 whose content
        // equals its title.
        String json = "[{\"title\":\"写一篇题为《落差或错位》高考作文\",\"subtitle\":\"写一篇题为《落差或错位》高考作文\",\"examples\":[{\"type\":2,\"promptIndex\":0,\"content\":\"写一篇题为《落差或错位》高考作文\",\"infoIndex\":0}]},{\"title\":\"写一篇穿越故事，主人公小明\",\"subtitle\":\"写一篇穿越故事，主人公小明\",\"examples\":[{\"type\":2,\"promptIndex\":0,\"content\":\"写一篇穿越故事，主人公小明\",\"infoIndex\":0}]},{\"title\":\"写一篇防溺水安全教育报告\",\"subtitle\":\"写一篇防溺水安全教育报告\",\"examples\":[{\"type\":2,\"promptIndex\":0,\"content\":\"写一篇防溺水安全教育报告\",\"infoIndex\":0}]}]";
        List<ExampleBean> list = GsonUtils.jsonToList(json, ExampleBean.class);
        return list;
    }

    //加载模型样式数据
    public void loadModels(ApiCallbacks.ModelListCallback<ModelBean> listener) {
        // With entries present, the listener is called at once with the manager's own list object;
        // otherwise the result arrives later through the fetch callback.
        if (models.size() > 0) {
            listener.onSuccess(models);
        } else {
            fetchModelStyles(listener);

        }

    }

    public String getPortModelId(String portCode) {
        try {
            // Looks up the per-port id in the current model's portModel map; a missing map, a
            // missing key or an empty value all end in "2".
            String modelId = getCurrentModel().getPortModel().get(portCode);
            if (!StringUtil.isEmpty(modelId)) {
                return modelId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "2";
    }

    public List<ExampleBean> getDemoExampleList() {
        // Three fixed entries with only title and subtitle set, parsed on every call.
        String json = "[{\"title\":\"标题：雷军亲自揭晓小米汽车，开启智能出行新篇章\",\"subtitle\":\"北京，XXXX年X月X日-在科技圈掀起一场风暴的小米集团，今日在北京举行了盛大的小米汽车上市发布会。这场以“向前”为主题的发布会吸引了众多业界精英和媒体的目光，其中最为引人瞩目的无疑是小米集团创始人、董事长兼CEO雷军。\\n\\n发布会上，雷军亲自揭晓了小米汽车——小米SU7。他激动地表示：“这是小米SU7第一次正式亮相，也是我人生中最重要的时刻。我们倾尽全力，希望为大家带来一款拥有最先进智能科技和最出色驾驶质感的梦想之车。”\\n\\n小米SU7的发布，无疑是小米集团进军汽车领域的重要一步。雷军在发布会上详细介绍了这款车的独特之处，包括其智能驾驶、节能环保、舒适驾乘等方面的创新技术。他强调，小米汽车不仅仅是一款车，更是一种全新的智能出行方式，将为用户带来前所未有的驾驶体验。\\n\\n发布会现场，北汽集团董事长张建勇、长城汽车董事长魏建军、蔚来汽车董事长李斌、小鹏汽车董事长何小鹏、理想汽车董事长李想等多名企业家亲临现场，共同见证了小米汽车的历史性时刻。他们对小米汽车的发布表示了热烈的祝贺，并期待与小米在未来的合作中共同推动中国汽车行业的发展。\\n\\n小米汽车的发布，不仅标志着小米集团在多元化道路上的又一重要里程碑，也为中国汽车行业注入了新的活力。我们期待，小米汽车能在未来的市场竞争中取得更大的成功，为用户带来更多惊喜。\\n\"},{\"title\":\"夏日甜品控必试！解锁冰淇淋新吃法\",\"subtitle\":\"炎炎夏日，有什么比一支清凉的冰淇淋更能消暑呢？但今天，我要给大家介绍一种冰淇淋的新吃法，让你在享受美味的同时，还能感受到不一样的夏日风情！\\n\\n首先，选一款你最喜欢的冰淇淋，无论是浓郁的巧克力味，还是清新的水果味，都可以。然后，准备一些你喜欢的水果，比如草莓、蓝莓、芒果等，切成小块备用。\\n\\n接下来，就是我们的创新环节了！把切好的水果块放入冰淇淋中，让冰淇淋包裹住水果，这样，每一口都是冰淇淋和水果的完美结合，口感丰富，层次分明。\\n\\n在炎炎夏日，坐在阳台上，享受着微风和阳光，吃着这样一款创新的冰淇淋，是不是感觉整个世界都清凉了呢？\\n\"},{\"title\":\"电影《孤注一掷》海报上的宣传标语\",\"subtitle\":\"多一人观影，少一人受骗，这是电影《孤注一掷》海报上的宣传标语，\\n上映首日票房突破7亿，刷新了2023年暑期档影片首日票房纪录，\\n成为了当之无愧的黑马，影片能取得这样好的成绩，得益于在短视频里的大肆宣传，\\n宣发不得不说很给力，虽然影片在上映前的审查阶段也经历坎坷，\\n但等待至今恰好赶上缅北诈骗案成为话题热点，各路明星推荐的同时，\\n也结合如火如荼的反诈宣传，可谓是天时地利人和，当然光有宣传和噱头也很难吸引到如此大批量的观众，\\n可见还是有相当一部分观众看中的是影片内容，那么下面我们就一起来聊一聊，\\n这部刷爆暑期档的反诈题材电影《孤注一掷》，影片取材于上万起真实诈骗案例，\\n聚焦于境外诈骗产业链，首次在大银幕上细致揭秘诈骗行业运转流程，\\n导演申奥曾坦言自己对于选材非常看重，好的选材会让制作过程非常顺利，\\n而此次将题材定在诈骗上，也的确形成了影片一大看点，主要讲述被骗进境外诈骗工厂的天才程序员潘生，\\n以及模特安娜是如何从犯罪分子的魔爪下逃出的故事，过程中他们不得不向赌徒阿天实施诈骗，\\n完成业绩，却导致了阿天的自杀，而诈骗团伙看似大度，实际上好似不会放过任何一个人，\\n另一边中国警方也积极地采取行动，如同片名一般影片中的大多数人物，\\n似乎都游走在绝境之中，带着破釜沉舟的心态进行一场场博奔，以陆经理为首的诈骗分子把自己后半生的性命财富，\\n压在诈骗这个灰色产业之上，赌自己的产业不会被法律铲平，那些以阿天为代表的被诈骗的赌徒们，\\n把成为人上人的发迹梦想压在所谓的内幕信息上，而想逃出去的潘生和安娜则把重新做人的希望，\\n压在了对外界正义的信任之上，他们之中有些人押输了，毁掉了自己的后半生甚至性命，\\n有些人赌赢了钱却输给了自己的贪欲，而相信秩序的人虽然历经千辛万苦，\\n重得重见光明的机会，影片中有一组令人印象深刻的镜头，当诈骗工厂被警方控制，\\n潘生从阴冷的器材室走上地面，他被迎面而来的阳光晃得睁不开眼睛，\\n影片的结尾，在警察的反诈宣传宣讲上，他挂着拐杖，从门口的光芒中走进会场，\\n此时的他已经是八级残废，但是衣冠整齐，还有开玩笑的心力，\\n作为反诈组的技术人员，他的人生在光明的地方，重新开始，作为电影，\\n它在基于真实惨案的原点上，又加入艺术化的处理，最后结局潘生和安娜都得救了，\\n诈骗集团也被捣毁，但大家之所以看好这部电影，恰恰是因为它敢于把残酷直接呈现给观众，\\n所以影片的最后，并不是在一片平和中结束，在反诈宣讲厅里一个男人的手边摆着一枚赌币，\\n也许他是那个片中鲜少提及到的，真正的幕后黑手，也许他也只是一个像陆经理一样的下级人员，\\n导演并没有将一切阐释清楚，似乎告诉我们不要被暂时的安乐所蒙蔽，\\n危险仍旧潜藏在每个人的生活之中。\\n\"}]";
        List<ExampleBean> list = GsonUtils.jsonToList(json, ExampleBean.class);
        return list;
    }


}
