/*
 * Keeps one container per lower-cased index name, fills the containers from the search handle in
 * SharedContext, and turns their selections into select records for the next search. intersect
 * must follow a search. It creates a container by index type the first time a name is seen and
 * afterwards only replaces its values, so selections and sort settings persist.
 */
package com.seltenix.parametric.view.impl;

import com.seltenix.parametric.FieldEnum;
import com.seltenix.parametric.ParametricException;
import com.seltenix.xmit.k2.para.K2PIBrowseSelect;
import com.seltenix.xmit.k2.para.K2PIIndex;

import java.util.*;

public class EnumManager{
	private Hashtable<String,EnumContainer> _views=new Hashtable<>();
	private SharedContext _ctx;
	private boolean _ignoreEmpty;

	public void setSharedContext(SharedContext ctx){_ctx=ctx;}
	public void setFlags(boolean ignoreEmpty){_ignoreEmpty=ignoreEmpty;}
	public Hashtable<String,EnumContainer> getEnumData(){return _views;}
	public Enumeration getViewIterator(){return _views.elements();}
	public String getIgnoreEmptySectionFlag(){return "ignoreEmptySelections";}

	public K2PIBrowseSelect[] getSelections(){
		return _views.values().stream().filter(c->!c._selections.isEmpty()).map(c->{
			K2PIBrowseSelect s=new K2PIBrowseSelect();
			s._name=c._name;
			s._enumString=c._enumString;
			s._props=c.getSelections();
			return s;
		}).toArray(K2PIBrowseSelect[]::new);
	}
	public String[] pisToQuery(){
		String[] names=_views.values().stream().map(c->c._name).distinct().toArray(String[]::new);
		// Derived attribute views share their parent's name, hence distinct. Null is returned
		// while no views exist.
		return names.length==0?null:names;
	}
	public void intersect()throws ParametricException{
		if(_ctx.resultHandle==null)throw new ParametricException("no search has been run");
		for(K2PIIndex x:_ctx.resultHandle._indexes){
			EnumContainer c=_views.computeIfAbsent(x._name.toLowerCase(),k->x._type.equals("attribute")?new AttributeContainer(x._name,this)
				:x._type.equals("ktree")?new KTreeContainer(x._name):new EnumContainer(x._name,null));
			Vector<FieldEnum> v=new Vector<>();
			// With ignoreEmpty set, values [red, blue] with counts [2, 0] keep only red=2.
			for(int i=0;i<x._values.length;i++)if(!_ignoreEmpty||x._counts[i]>0)v.add(new FieldEnum(x._values[i],x._counts[i]));
			c._fieldEnums=v.toArray(new FieldEnum[0]);
		}
	}
	public void removeAllSelections(){for(EnumContainer c:_views.values())c.removeAllSelections();}
}
