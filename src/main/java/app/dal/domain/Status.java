/*
 * Declares get and set methods for a lookup record made of id, caption, abbreviation, group name,
 * sort sequence and result. Getters come in pairs, one with a fallback argument and one without,
 * and the three integer properties add int-typed getters and setters to their Integer forms.
 */
package app.dal.domain;

/**
 * The interface describing the status data access object
 * methods.
 */
public interface Status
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
