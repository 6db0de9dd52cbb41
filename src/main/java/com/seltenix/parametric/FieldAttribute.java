/*
 * A FieldEnum value and hit count, tagged with the attribute name it belongs to.
 */
package com.seltenix.parametric;

public class FieldAttribute extends FieldEnum{
	private String _name;

	public FieldAttribute(String name,String value,long hits){super(value,hits);_name=name;}
	public String getName(){return _name;}
}
