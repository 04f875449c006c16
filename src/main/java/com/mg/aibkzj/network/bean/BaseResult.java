/*
 * Minimal serializable reply holding a status and a descriptive message.
 */
package com.mg.aibkzj.network.bean;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String descinfo;

    public String status;
}
