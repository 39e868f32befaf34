/*
 * Binds a read-only equipment record page: a ScrollView root holding 38 TextViews for identity,
 * location, manufacturer, installation, service and financial details. The static table maps each
 * view id to a slot, and the constructor casts each slot into its public field. The layout has no
 * variables, so the rest of the class only tracks a dirty flag, and callers fill the texts
 * themselves. To add a field, add an id to the table, raise the slot count passed to mapBindings,
 * and assign the new slot in the constructor.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class EquipmentArchivesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so there are no nested bindings to create or forward to.
        sIncludes = null;
        // Slots 1 to 38 follow the order of the public fields below; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.equipment_name, 1);
        sViewsWithIds.put(R.id.equipment_no, 2);
        sViewsWithIds.put(R.id.comm_name, 3);
        sViewsWithIds.put(R.id.system_name, 4);
        sViewsWithIds.put(R.id.space_name, 5);
        sViewsWithIds.put(R.id.dep_name, 6);
        sViewsWithIds.put(R.id.rank_name, 7);
        sViewsWithIds.put(R.id.equipment_level, 8);
        sViewsWithIds.put(R.id.e_brand, 9);
        sViewsWithIds.put(R.id.e_model, 10);
        sViewsWithIds.put(R.id.equipment_size, 11);
        sViewsWithIds.put(R.id.equipment_weight, 12);
        sViewsWithIds.put(R.id.figure_number, 13);
        sViewsWithIds.put(R.id.place_of_origin, 14);
        sViewsWithIds.put(R.id.manufacturers, 15);
        sViewsWithIds.put(R.id.manufacturers_person, 16);
        sViewsWithIds.put(R.id.manufacturers_tel, 17);
        sViewsWithIds.put(R.id.manufacturers_mailbox, 18);
        sViewsWithIds.put(R.id.manufacturing_number, 19);
        sViewsWithIds.put(R.id.manufacturing_date, 20);
        sViewsWithIds.put(R.id.install_company, 21);
        sViewsWithIds.put(R.id.install_position, 22);
        sViewsWithIds.put(R.id.install_position_two, 23);
        sViewsWithIds.put(R.id.completion_date, 24);
        sViewsWithIds.put(R.id.completion_tel, 25);
        sViewsWithIds.put(R.id.completion_mailbox, 26);
        sViewsWithIds.put(R.id.control_area, 27);
        sViewsWithIds.put(R.id.run_date, 28);
        sViewsWithIds.put(R.id.service_year, 29);
        sViewsWithIds.put(R.id.warranty_period, 30);
        sViewsWithIds.put(R.id.maintenance_status, 31);
        sViewsWithIds.put(R.id.transaction_status, 32);
        sViewsWithIds.put(R.id.value_of_equipment, 33);
        sViewsWithIds.put(R.id.depreciation_method, 34);
        sViewsWithIds.put(R.id.epreciation_age, 35);
        sViewsWithIds.put(R.id.settlement_quality_assurance_funds, 36);
        sViewsWithIds.put(R.id.settlement_quality_assurance_funds_file_number, 37);
        // The highest slot is 38, which is why mapBindings below is given 39.
        sViewsWithIds.put(R.id.remark, 38);
    }

    /**
     * The root of the layout is private; callers reach it through getRoot.
     */
    @NonNull
    private final ScrollView mRoot;
    /**
     * Each public TextView below is final and is assigned once in the constructor from the slot
     * with the same position in sViewsWithIds.
     */
    @NonNull
    public final TextView equipmentName;
    @NonNull
    public final TextView equipmentNo;
    @NonNull
    public final TextView commName;
    @NonNull
    public final TextView systemName;
    @NonNull
    public final TextView spaceName;
    @NonNull
    public final TextView depName;
    @NonNull
    public final TextView rankName;
    @NonNull
    public final TextView equipmentLevel;
    @NonNull
    public final TextView eBrand;
    @NonNull
    public final TextView eModel;
    @NonNull
    public final TextView equipmentSize;
    @NonNull
    public final TextView equipmentWeight;
    @NonNull
    public final TextView figureNumber;
    @NonNull
    public final TextView placeOfOrigin;
    @NonNull
    public final TextView manufacturers;
    @NonNull
    public final TextView manufacturersPerson;
    @NonNull
    public final TextView manufacturersTel;
    @NonNull
    public final TextView manufacturersMailbox;
    @NonNull
    public final TextView manufacturingNumber;
    @NonNull
    public final TextView manufacturingDate;
    @NonNull
    public final TextView installCompany;
    @NonNull
    public final TextView installPosition;
    @NonNull
    public final TextView installPositionTwo;
    @NonNull
    public final TextView completionDate;
    @NonNull
    public final TextView completionTel;
    @NonNull
    public final TextView completionMailbox;
    @NonNull
    public final TextView controlArea;
    @NonNull
    public final TextView runDate;
    @NonNull
    public final TextView serviceYear;
    @NonNull
    public final TextView warrantyPeriod;
    @NonNull
    public final TextView maintenanceStatus;
    @NonNull
    public final TextView transactionStatus;
    @NonNull
    public final TextView valueOfEquipment;
    @NonNull
    public final TextView depreciationMethod;
    @NonNull
    public final TextView epreciationAge;
    @NonNull
    public final TextView settlementQualityAssuranceFunds;
    @NonNull
    public final TextView settlementQualityAssuranceFundsFileNumber;
    @NonNull
    public final TextView remark;
    /**
     * Set to -1 so every bit is on and hasPendingBindings returns true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EquipmentArchivesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 39 is the root plus the 38 id-mapped TextViews. A smaller count would leave the last
        // slots out of the array, and the casts below would fail with an index error.
        Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        // Slot 0 always holds the layout root, here a ScrollView.
        this.mRoot = (ScrollView) bindings[0];
        // Clears the root's plain tag once mapping has used it.
        this.mRoot.setTag(null);
        // From here on, each slot index matches the number given to its id in the static block;
        // for example, R.id.equipment_name maps to 1, which becomes equipmentName.
        this.equipmentName = (TextView) bindings[1];
        this.equipmentNo = (TextView) bindings[2];
        this.commName = (TextView) bindings[3];
        this.systemName = (TextView) bindings[4];
        this.spaceName = (TextView) bindings[5];
        this.depName = (TextView) bindings[6];
        this.rankName = (TextView) bindings[7];
        this.equipmentLevel = (TextView) bindings[8];
        this.eBrand = (TextView) bindings[9];
        this.eModel = (TextView) bindings[10];
        this.equipmentSize = (TextView) bindings[11];
        this.equipmentWeight = (TextView) bindings[12];
        this.figureNumber = (TextView) bindings[13];
        this.placeOfOrigin = (TextView) bindings[14];
        this.manufacturers = (TextView) bindings[15];
        this.manufacturersPerson = (TextView) bindings[16];
        this.manufacturersTel = (TextView) bindings[17];
        this.manufacturersMailbox = (TextView) bindings[18];
        this.manufacturingNumber = (TextView) bindings[19];
        this.manufacturingDate = (TextView) bindings[20];
        this.installCompany = (TextView) bindings[21];
        this.installPosition = (TextView) bindings[22];
        this.installPositionTwo = (TextView) bindings[23];
        this.completionDate = (TextView) bindings[24];
        this.completionTel = (TextView) bindings[25];
        this.completionMailbox = (TextView) bindings[26];
        this.controlArea = (TextView) bindings[27];
        this.runDate = (TextView) bindings[28];
        this.serviceYear = (TextView) bindings[29];
        this.warrantyPeriod = (TextView) bindings[30];
        this.maintenanceStatus = (TextView) bindings[31];
        this.transactionStatus = (TextView) bindings[32];
        this.valueOfEquipment = (TextView) bindings[33];
        this.depreciationMethod = (TextView) bindings[34];
        this.epreciationAge = (TextView) bindings[35];
        this.settlementQualityAssuranceFunds = (TextView) bindings[36];
        this.settlementQualityAssuranceFundsFileNumber = (TextView) bindings[37];
        // Slot 38, the last one, which matches R.id.remark.
        this.remark = (TextView) bindings[38];
        setRootTag(root);
        // Queues the first rebind; with no variables, that rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; 1 is enough because no other bits are read.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a concurrent
            // write is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so there is nothing to copy into views; clearing the
            // flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so there is never a change to report.
        return false;
    }
}
