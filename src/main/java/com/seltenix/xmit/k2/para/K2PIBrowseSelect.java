/*
 * Selection record for one view: index name, optional attribute name and selected values.
 */
package com.seltenix.xmit.k2.para;

public class K2PIBrowseSelect implements java.io.Serializable{
	public String _name,_enumString,_queryQuestion;
	public String[] _props;
}
