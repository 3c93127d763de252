package com.ixneren.reader.model;

/**
 * One welfare package offered by a horn message, shown as a floating entry.
 */
public class BenefitPackageData {

    /**
     * Not a BaseBean, so it carries no response status.
     */
    public int id;
    public String name;
}
