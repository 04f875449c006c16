/*
 * Holds one saved work as plain public fields; being Serializable, the whole object can go through
 * Java serialization.
 */
package com.mg.aibkzj.manager.bean;

import java.io.Serializable;

/**
 * A saved work (table WriteData).
 */
public class WriteInfo implements Serializable {
    public int ID;
    public int type;
    public int size;
    public String title;
    public String time;
    public String question_title;
    public String question;
    public String answer;
}
