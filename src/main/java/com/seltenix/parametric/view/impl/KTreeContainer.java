/*
 * Tree view over slash-separated paths. values() folds the raw paths below the start path into its
 * direct children. Each child sums the hits of its whole subtree, or in strict mode only those of
 * documents on the child itself.
 */
package com.seltenix.parametric.view.impl;

import com.seltenix.parametric.FieldEnum;
import com.seltenix.parametric.view.KTreeView;

import java.util.*;

public class KTreeContainer extends EnumContainer implements KTreeView{
	private String _start="/";
	private boolean _strict;

	KTreeContainer(String name){super(name,null);}

	// the start path's children, with their subtree's hits or their own
	FieldEnum[] values(){
		String p=_start.endsWith("/")?_start:_start+"/";
		Map<String,Long> hits=new LinkedHashMap<>();
		for(FieldEnum f:_fieldEnums){
			String v=f.getValue();
			int j=v.indexOf('/',p.length());
			// From start / the path /Computers/Laptops counts toward /Computers, adding 0 when
			// strict.
			if(v.startsWith(p)&&!v.equals(p))hits.merge(j<0?v:v.substring(0,j),j<0||!_strict?f.getHits():0,Long::sum);
		}
		return hits.entrySet().stream().map(e->new FieldEnum(e.getKey(),e.getValue())).toArray(FieldEnum[]::new);
	}
	public void showStricts(boolean showStrict){_strict=showStrict;}
	public void setStart(String startPath){_start=startPath;}
	public String getStart(){return _start;}
	public void sortByCategoryScore(boolean ascending){order("hits",ascending);}
	public void sortByCategoryScore(){sortByCategoryScore(false);}
	public void resetSortByCategoryScore(){resetSort();}
}
