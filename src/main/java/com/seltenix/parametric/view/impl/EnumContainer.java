/*
 * Holds one index's values from the last search, the selections to send with the next search, and
 * a sort that is applied only when values are read. Selections form an ordered list with no
 * duplicates. getFieldEnums sorts a copy, so the stored values keep server order.
 */
package com.seltenix.parametric.view.impl;

import com.seltenix.parametric.FieldAttribute;
import com.seltenix.parametric.FieldEnum;
import com.seltenix.parametric.view.EnumView;

import java.util.*;

public class EnumContainer implements EnumView{
	public short sortState;
	String _name,_enumString,_sortKey="value";
	FieldEnum[] _fieldEnums;
	Vector<String> _selections=new Vector<>();

	EnumContainer(String name,String enumString){_name=name;_enumString=enumString;}
	public String getName(){return _name;}
	// the values as the server sent them
	FieldEnum[] values(){return _fieldEnums;}

	public void setSelection(String value){_selections.clear();addSelection(value);}
	public void addSelection(String value){if(!_selections.contains(value))_selections.add(value);}
	/**
	 * A range is sent as one value joined by '..', such as 10..30.
	 */
	public void addRangeSelection(String startValue,String endValue){addSelection(startValue+".."+endValue);}
	public void unselectEnumVal(String value){_selections.remove(value);}
	public void setSelections(String[] values){_selections.clear();for(String v:values)addSelection(v);}
	public String[] getSelections(){return _selections.toArray(new String[0]);}
	public void removeAllSelections(){_selections.clear();}

	public FieldEnum[] getFieldEnums(){
		FieldEnum[] f=values().clone();
		if(sortState!=SORT_STATE_UNSORTED){
			// The name key casts to FieldAttribute, so it only works on attribute views, and any
			// other key sorts by value. Arrays.sort is stable, so ties keep server order even when
			// the comparator is reversed.
			Comparator<FieldEnum> c="hits".equals(_sortKey)?Comparator.comparingLong(FieldEnum::getHits)
				:"name".equals(_sortKey)?Comparator.comparing(e->((FieldAttribute)e).getName()):Comparator.comparing(FieldEnum::getValue);
			Arrays.sort(f,sortState==SORT_STATE_ASCENDING?c:c.reversed());
		}
		return f;
	}
	void order(String key,boolean ascending){_sortKey=key;sortState=ascending?SORT_STATE_ASCENDING:SORT_STATE_DESCENDING;}
	public void sort(boolean ascending){order("value",ascending);}
	public void sort(){sort(true);}
	public void resetSort(){sortState=SORT_STATE_UNSORTED;}
	public short getCurrentSortState(){return sortState;}
}
