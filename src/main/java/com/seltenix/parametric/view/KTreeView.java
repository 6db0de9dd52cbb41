/*
 * Adds tree-specific controls to TreeView: a start path, strict-entry display, and sorting by
 * category score.
 */
package com.seltenix.parametric.view;

public interface KTreeView extends TreeView{
    	
    void showStricts(boolean showStrict);
		
	void setStart(String startPath);
    
	String getStart();
	
	
	void sortByCategoryScore(boolean ascending);
	void sortByCategoryScore();
	void resetSortByCategoryScore();
}
