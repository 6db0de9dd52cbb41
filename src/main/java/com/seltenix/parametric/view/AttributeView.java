/*
 * Declares a view over attribute fields in which callers select and unselect name-value pairs,
 * read attributes overall or by group along with hit totals for a field, change the separator,
 * derive an enum view from an enum string, and sort by a named category in either direction or
 * reset that sort.
 */
package com.seltenix.parametric.view;

import com.seltenix.parametric.FieldAttribute;

import java.util.Properties;

public interface AttributeView extends AbstractView{
   
   void addAttribute(String name,String value);
   void setAttributes(Properties attributes);
   void unselectAttribute(String name,String value);
   void unselectAttributes(String attributeName);
   void removeAllSelections();
   String[] getSelections();
   
   
   FieldAttribute[] getAttributes();
   FieldAttribute[] getAttributes(String attributeGroupName);
   long getTotalAttributeHits(String attributeFieldName);
   String[] getAttributeNames();
   int getAttributeCount();
   String getCurrentSeparator();
   
   void setSeparatorChar(String newSep);
   
   EnumView createEnumView(String enumString);
   short getCurrentSortState();
   void sortBy(String sortCategoryName,boolean ascending);

   void sortBy(String sortCategoryName_);
   void resetSortBy();
   
   
}
