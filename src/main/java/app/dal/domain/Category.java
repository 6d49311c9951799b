/*
 * Declares the accessors of a coded lookup record: id, caption, abbreviation, group name, sort
 * sequence and result. Each property has a getter that takes a fallback, a plain getter and a
 * setter, and the integer properties come in both primitive int and boxed Integer forms.
 */
package app.dal.domain;

/**
 * The interface describing the category data access object
 * methods.
 */
public interface Category
{
  int getIdInt(int defaultValue);

  int getIdInt();

  void setId(int value);

  Integer getId(Integer defaultValue);

  Integer getId();

  void setId(Integer value);

  String getCaption(String defaultValue);

  String getCaption();

  void setCaption(String value);

  String getAbbrev(String defaultValue);

  String getAbbrev();

  void setAbbrev(String value);

  String getGroupName(String defaultValue);

  String getGroupName();

  void setGroupName(String value);

  int getSortSeqInt(int defaultValue);

  int getSortSeqInt();

  void setSortSeq(int value);

  Integer getSortSeq(Integer defaultValue);

  Integer getSortSeq();

  void setSortSeq(Integer value);

  int getResultInt(int defaultValue);

  int getResultInt();

  void setResult(int value);

  Integer getResult(Integer defaultValue);

  Integer getResult();

  void setResult(Integer value);
}
