/*
 * Attribute view over an index whose raw values join a name and a value with a separator. values()
 * splits each raw value at the first separator into a FieldAttribute, and selections are written
 * back in joined form, so both sides must use the same separator. Sorting and selection storage
 * come from EnumContainer, and createEnumView registers a child view that shows a single
 * attribute's values.
 */
package com.seltenix.parametric.view.impl;

import com.seltenix.parametric.FieldAttribute;
import com.seltenix.parametric.FieldEnum;
import com.seltenix.parametric.view.AttributeView;
import com.seltenix.parametric.view.EnumView;

import java.util.*;

public class AttributeContainer extends EnumContainer implements AttributeView{
	private String _separator=":";
	private EnumManager _manager;

	AttributeContainer(String name,EnumManager manager){super(name,null);_manager=manager;}

	FieldEnum[] values(){
		return Arrays.stream(_fieldEnums).map(f->{
			String v=f.getValue();
			int i=v.indexOf(_separator);
			// With ':' as the separator, the raw value cpu:i7 becomes name cpu and value i7. A
			// value with no separator keeps its whole text as the name and gets an empty value.
			return new FieldAttribute(i<0?v:v.substring(0,i),i<0?"":v.substring(i+_separator.length()),f.getHits());
		}).toArray(FieldAttribute[]::new);
	}
	static FieldAttribute[] group(FieldEnum[] f,String name){
		return Arrays.stream(f).filter(e->((FieldAttribute)e).getName().equals(name)).toArray(FieldAttribute[]::new);
	}
	/**
	 * The clone made by getFieldEnums keeps the FieldAttribute[] runtime type, so this cast holds.
	 */
	public FieldAttribute[] getAttributes(){return (FieldAttribute[])getFieldEnums();}
	public FieldAttribute[] getAttributes(String name){return group(getFieldEnums(),name);}
	public long getTotalAttributeHits(String name){return Arrays.stream(group(values(),name)).mapToLong(FieldEnum::getHits).sum();}
	public String[] getAttributeNames(){return Arrays.stream(values()).map(f->((FieldAttribute)f).getName()).distinct().toArray(String[]::new);}
	public int getAttributeCount(){return _fieldEnums.length;}
	public String getCurrentSeparator(){return _separator;}
	public void setSeparatorChar(String separator){_separator=separator;}

	public void addAttribute(String name,String value){addSelection(name+_separator+value);}
	public void setAttributes(Properties attributes){
		removeAllSelections();
		for(String n:attributes.stringPropertyNames())addAttribute(n,attributes.getProperty(n));
	}
	public void unselectAttribute(String name,String value){unselectEnumVal(name+_separator+value);}
	public void unselectAttributes(String name){_selections.removeIf(s->s.startsWith(name+_separator));}

	public EnumView createEnumView(String enumString){
		EnumContainer view=new EnumContainer(_name,enumString){
			FieldEnum[] values(){return group(AttributeContainer.this.values(),enumString);}
		};
		// The view is stored under the lower-cased key index:attribute so it is listed with the
		// others. Its values() reads the parent, so it needs no data of its own from intersect.
		_manager.getEnumData().put((_name+":"+enumString).toLowerCase(),view);
		return view;
	}
	public void sortBy(String key,boolean ascending){order(key,ascending);}
	public void sortBy(String key){sortBy(key,true);}
	public void resetSortBy(){resetSort();}
}
