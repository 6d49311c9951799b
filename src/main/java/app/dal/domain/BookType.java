/*
 * Declares the accessors of a book type: a numeric id, a caption and an abbreviation, each with a
 * plain getter, a getter taking a default, and a setter.
 */
package app.dal.domain;

public interface BookType
{
    public int getIdInt(int defaultValue);

    public int getIdInt();

    public void setId(int value);

    public Integer getId(Integer defaultValue);

    public Integer getId();

    public void setId(Integer value);

    public String getCaption(String defaultValue);

    public String getCaption();

    public void setCaption(String value);

    public String getAbbrev(String defaultValue);

    public String getAbbrev();

    public void setAbbrev(String value);
}
