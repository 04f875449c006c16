/*
 * Holds a three-level tree: a top-level type with an id, a name and an amount, a list of
 * second-level groups (ListDTOX), and inside each group a list of content entries (ListDTO). Each
 * content entry also carries its own typeId and secondTypeId fields. All three levels extend
 * TextBean, so they also inherit whatever TextBean declares. The classes only store and return
 * values and do no checking, so a list stays null until it is set.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class AiCursesBean extends TextBean {
    /**
     * Starts at 0, so a bean whose amount is never set reads as 0 rather than null.
     */
    private int amount=0;
    /**
     * Stays null until setList is called, so callers must check before iterating.
     */
    private List<ListDTOX> list;
    private int typeId;
    private String typeName;

    public int getAmount() {
        return amount;
    }

    public List<ListDTOX> getList() {
        return list;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setList(List<ListDTOX> list) {
        this.list = list;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Static nested class, so a group can be created without an enclosing AiCursesBean instance.
     */
    public static class ListDTOX extends TextBean{
        private List<ListDTO> list;
        private int sencondId;
        private String sencondName;

        public List<ListDTO> getList() {
            return list;
        }

        public int getSencondId() {
            return sencondId;
        }

        public String getSencondName() {
            return sencondName;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setSencondId(int sencondId) {
            this.sencondId = sencondId;
        }

        public void setSencondName(String sencondName) {
            this.sencondName = sencondName;
        }

       public static class ListDTO extends TextBean{
            private String content;
            private int secondTypeId;
            private int typeId;

            public String getContent() {
                return content;
            }

            /**
             * id is not declared in ListDTO; it resolves to the field inherited through TextBean,
             * so getId and setId read and write that superclass field.
             */
            public int getId() {
                return id;
            }

            public int getSecondTypeId() {
                return secondTypeId;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSecondTypeId(int secondTypeId) {
                this.secondTypeId = secondTypeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}
