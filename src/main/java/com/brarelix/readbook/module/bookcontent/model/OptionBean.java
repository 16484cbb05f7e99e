/*
 * Holds only a name for one option.
 */
package com.brarelix.readbook.module.bookcontent.model;

/**
 * 发布选项
 */
public class OptionBean {
    public String name;

}
