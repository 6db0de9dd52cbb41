/*
 * One index value with its document hit count, fixed at construction.
 */
package com.seltenix.parametric;

public class FieldEnum{
	private String _value;
	private long _hits;

	public FieldEnum(String value,long hits){_value=value;_hits=hits;}
	public String getValue(){return _value;}
	public long getHits(){return _hits;}
}
