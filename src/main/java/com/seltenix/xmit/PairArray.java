/*
 * Serializable list of name=value strings. Duplicates are kept.
 */
package com.seltenix.xmit;

import java.util.Vector;

public class PairArray implements java.io.Serializable{
	public Vector _pairs=new Vector();

	public void addProperty(String name,String value){_pairs.add(name+"="+value);}
}
