package com.mg.aibkzj.network.bean;

/**
 * Reply of the free drawing count: {"data":{"results":<count>}}.
 */
public class FreeNumBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String results;

        public String getResults() {
            return results;
        }
    }
}
