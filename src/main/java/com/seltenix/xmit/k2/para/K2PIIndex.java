/*
 * One result index: its name and type, and values whose counts sit at the same positions.
 */
package com.seltenix.xmit.k2.para;

public class K2PIIndex implements java.io.Serializable{
	public String _name,_type;
	public String[] _values;
	public long[] _counts;
}
