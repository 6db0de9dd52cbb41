/*
 * Serializable search text plus a precision, which defaults to 100 when not given.
 */
package com.seltenix.search.query;

public class Query implements java.io.Serializable{
	private String _text;
	private int _precision;

	public Query(String text){this(text,100);}
	public Query(String text,int precision){_text=text;_precision=precision;}
	public String getText(){return _text;}
	public int getPrecision(){return _precision;}
}
