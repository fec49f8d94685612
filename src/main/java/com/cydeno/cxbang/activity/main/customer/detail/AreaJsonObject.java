/*
 * Area node parsed from JSON: parentid refers to a parent's areacode and is empty at top level,
 * while status marks selection.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import java.io.Serializable;

public class AreaJsonObject implements Serializable{

	private static final long serialVersionUID = 1L;
	public String areacode;
	public String arealev;
	public String parentid;
	public String areaname;
	public boolean status = false; //默认不选中  
}
