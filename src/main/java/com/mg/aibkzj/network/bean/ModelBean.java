/*
 * Describes a selectable model: id, name, icon, background image, tag text, VIP label, heat count
 * and a map of port names. Identity is the modelId alone, because equals and hashCode both use
 * only that field. Two beans with the same id but different names therefore count as equal in sets
 * and maps. Helper getters derive display values: getHotNumStr shortens large counts, getTagList
 * splits the tag string and isVip checks the VIP label.
 */
package com.mg.aibkzj.network.bean;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ModelBean {
    //模型Id
    private String modelId ="2";
    //模型名称
    private String modelName;

    private String tag;
    //头像
    private String modelIcon;

    private String vipName;
    //背景图
    private String modelImg;
    //热度值
    private int hotNum;
    //端口模型的中文含义
    private Map<String ,String> portModel;


    public int getHotNum() {
        return hotNum;
    }

    /**
     * Counts of 100000 or more are shown in units of 10000 followed by 万, using integer division.
     * For example, 123456 gives "12万", while 99999 stays "99999".
     */
    public String getHotNumStr() {
        if (hotNum >= 100000){
            return hotNum/10000+"万";
        }
        return hotNum+"";
    }

    public String getModelIcon() {
        return modelIcon;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelImg() {
        return modelImg;
    }

    public String getModelName() {
        return modelName;
    }

    public Map<String, String> getPortModel() {
        return portModel;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public void setModelIcon(String modelIcon) {
        this.modelIcon = modelIcon;
    }


    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPortModel(Map<String, String> portModel) {
        this.portModel = portModel;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public List<String> getTagList() {
        if (tag == null){
            return null;
        }
        // Splits on the full-width 、, so "a、b" gives [a, b]. The list from Arrays.asList is
        // fixed-size, so calling add or remove on it throws.
        return Arrays.asList(tag.split("、"));
    }

    public boolean isVip(){
        // The match is exact and case-sensitive, so "vip" or a null vipName is not VIP.
        return vipName != null && vipName.equals("VIP");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModelBean modelBean = (ModelBean) o;
        // Only modelId is compared, which keeps equals consistent with hashCode on the same field.
        return  (modelBean.modelId).equals(this.modelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(modelId);
    }

}
