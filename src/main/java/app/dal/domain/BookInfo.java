/*
 * Declares the accessors of a book record: creation stamp, id, name, type, author and isbn. Each
 * value has a plain getter, a getter that takes a default value, and a setter.
 */
package app.dal.domain;

import java.util.Date;

public interface BookInfo
{
    public Date getCrStamp(java.util.Date defaultValue);

    public Date getCrStamp();

    public void setCrStamp(Date value);

    public String getId(String defaultValue);

    public String getId();

    public void setId(String value);

    public String getName(String defaultValue);

    public String getName();

    public void setName(String value);

    /**
     * The type is offered both as a primitive int and as a nullable Integer, with a setter for
     * each form.
     */
    public int getTypeInt(int defaultValue);

    public int getTypeInt();

    public void setType(int value);

    public Integer getType(Integer defaultValue);

    public Integer getType();

    public void setType(Integer value);

    public String getAuthor(String defaultValue);

    public String getAuthor();

    public void setAuthor(String value);

    public String getIsbn(String defaultValue);

    public String getIsbn();

    public void setIsbn(String value);
}
