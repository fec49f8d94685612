/*
 * Holds one area record that Gson fills by field name in CxbConfiguration.getAreaInfo; parentName
 * starts as an empty string.
 */
package com.cydeno.cxbang.common;

import java.io.Serializable;

public class AreaJsonObject  implements Serializable {

    private static final long serialVersionUID = 1L;
    public String areacode;
    public String arealev;
    public String parentid;
    public String areaname;
    public String parentName = "";
    public boolean status;
    public AreaJsonObject() {
        super();
    }


}
