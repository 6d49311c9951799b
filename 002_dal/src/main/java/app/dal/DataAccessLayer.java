package app.dal;

import app.dal.table.AgeRangeUnitTable;
import app.dal.table.BabyDataTable;
import app.dal.table.CategoryTable;
import app.dal.table.GiftTable;
import app.dal.table.LookupResultTypeTable;
import app.dal.table.ReferenceItemTable;
import app.dal.table.RelationshipTable;
import app.dal.table.StatusTable;
import app.dal.table.UserTable;

import com.netspective.sparx.xif.dal.AbstractSchema;

public class DataAccessLayer extends AbstractSchema
{
    /**
     * Built once when the class loads. The constructor fills in every table, so the getters on
     * this instance return tables that are already built.
     */
    public static final DataAccessLayer instance = new  DataAccessLayer();

    protected ReferenceItemTable referenceItem;
    protected LookupResultTypeTable lookupResultType;
    protected StatusTable status;
    protected CategoryTable category;
    protected RelationshipTable relationship;
    protected AgeRangeUnitTable ageRangeUnit;
    protected GiftTable gift;
    protected UserTable user;
    protected BabyDataTable babyData;

    public DataAccessLayer()
    {
        initializeDefn();
    }

    /**
     * Each table gets this schema as its owner. Calling this again replaces every table object
     * with a new one.
     */
    public void initializeDefn()
    {
        referenceItem = new ReferenceItemTable(this);
        lookupResultType = new LookupResultTypeTable(this);
        status = new StatusTable(this);
        category = new CategoryTable(this);
        relationship = new RelationshipTable(this);
        ageRangeUnit = new AgeRangeUnitTable(this);
        gift = new GiftTable(this);
        user = new UserTable(this);
        babyData = new BabyDataTable(this);

        // This call must stay after the last table is constructed. Any table added to the schema
        // has to be created above it.
        finalizeDefn();
    }


    public ReferenceItemTable getReferenceItemTable()
    {
        return referenceItem;
    }

    public LookupResultTypeTable getLookupResultTypeTable()
    {
        return lookupResultType;
    }

    public StatusTable getStatusTable()
    {
        return status;
    }

    public CategoryTable getCategoryTable()
    {
        return category;
    }

    public RelationshipTable getRelationshipTable()
    {
        return relationship;
    }

    public AgeRangeUnitTable getAgeRangeUnitTable()
    {
        return ageRangeUnit;
    }

    public GiftTable getGiftTable()
    {
        return gift;
    }

    public UserTable getUserTable()
    {
        return user;
    }

    public BabyDataTable getBabyDataTable()
    {
        return babyData;
    }
}
