/*
 * Serializable holder for a version-check reply: a numeric Success flag, a Message, and a
 * VersionData with name, code, download URL, time and detail lines.
 */
package com.cydeno.cxbang.activity.main.my;

import java.io.Serializable;
import java.util.List;

public class HttpAppVersionResult implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Not static, so each VersionData must be created through an enclosing HttpAppVersionResult
	 * instance.
	 */
	public class VersionData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String versionname;
		public int versioncode;
		public String downloadurl;
		public String time;
		public List<String> details;
	}
	
	public int Success;
	public VersionData Data;
	public String Message;

}
