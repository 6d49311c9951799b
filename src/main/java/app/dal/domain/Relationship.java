/*
 * Declares the accessors of a lookup record with id, caption, abbreviation, group name, sort
 * sequence and result. Every property offers a getter with a fallback argument, a plain getter and
 * a setter; id, sort sequence and result also have int overloads beside their Integer ones.
 */
package app.dal.domain;

/**
 * The interface describing the relationship data access object
 * methods.
 */
public interface Relationship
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
