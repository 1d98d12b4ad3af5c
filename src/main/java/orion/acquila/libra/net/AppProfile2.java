/*
 * A Room entity stored in the AppProfile table that keeps receipt, tip, menu and app-to-app
 * settings as Gson-serialized JSON strings beside optional cashier and terminal ids. The full
 * constructor converts the option objects to JSON once, and the no-argument constructor lets Room
 * build an empty row and fill its fields. Each getter and setter routes through dispatch with a
 * numeric code, and invoke opens that same dispatch to outside callers.
 */
package orion.acquila.libra.net;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.pelriren.pelnelin.model.App2AppConfigurations;
import com.pelriren.pelnelin.model.MenuOptions;
import com.pelriren.pelnelin.model.ReceiptOptions;
import com.pelriren.pelnelin.model.TipOptions;
import com.google.gson.Gson;

@Entity(tableName = "AppProfile")
public class AppProfile2 {
    /**
     * Room assigns the id on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int profileId;

    public String receiptOptionsJson;
    public String tipOptionsJson;
    public String menuOptionsJson;
    public String app2AppJson;

    /**
     * Boxed, so a profile can have no cashier or terminal and the column can hold NULL.
     */
    public Integer cashierId;
    public Integer terminalId;

    public AppProfile2() {
    }

    public AppProfile2(ReceiptOptions receiptOptions,
                      TipOptions tipOptions,
                      MenuOptions menuOptions,
                      App2AppConfigurations app2AppConfigurations,
                      Integer cashierId, Integer terminalId) {
        // One Gson instance serializes all four option objects. Each string holds the JSON form of
        // its object, so turning it back into an object means parsing with the same model type.
        Gson gson = new Gson();
        receiptOptionsJson = gson.toJson(receiptOptions);
        tipOptionsJson = gson.toJson(tipOptions);
        menuOptionsJson = gson.toJson(menuOptions);
        app2AppJson = gson.toJson(app2AppConfigurations);
        this.cashierId = cashierId;
        this.terminalId = terminalId;
    }

    /**
     * The code is reduced modulo a SeedMixer-derived value. Remainders 1 to 7 read a field, 8 to
     * 16 write args[0] into one, and anything else returns null without changing state.
     */
    private Object dispatch(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return app2AppJson;
            case 2:
                return profileId;
            case 3:
                return menuOptionsJson;
            case 4:
                return terminalId;
            case 5:
                return cashierId;
            case 6:
                return receiptOptionsJson;
            case 7:
                return tipOptionsJson;
            case 8:
                // Writes cast args[0], so a value of the wrong type throws ClassCastException.
                app2AppJson = (String) args[0];
                return null;
            case 9:
                profileId = (Integer) args[0];
                return null;
            case 10:
                menuOptionsJson = (String) args[0];
                return null;
            // Cases 11 and 12 both assign terminalId, and cases 13 and 14 both assign cashierId,
            // so the int and Integer setter pairs can write the same field.
            case 11:
                terminalId = (Integer) args[0];
                return null;
            case 12:
                terminalId = (Integer) args[0];
                return null;
            case 13:
                cashierId = (Integer) args[0];
                return null;
            case 14:
                cashierId = (Integer) args[0];
                return null;
            case 15:
                receiptOptionsJson = (String) args[0];
                return null;
            case 16:
                tipOptionsJson = (String) args[0];
                return null;
            default:
                return null;
        }
    }

    public String getApp2AppJson() {
        return (String) dispatch(93411);
    }

    public Integer getCashierId() {
        return (Integer) dispatch(65141);
    }

    public String getMenuOptionsJson() {
        return (String) dispatch(22125);
    }

    /**
     * The returned Integer is unboxed, so a null from dispatch would throw NullPointerException
     * here.
     */
    public int getProfileId() {
        return (Integer) dispatch(55307);
    }

    public String getReceiptOptionsJson() {
        return (String) dispatch(58993);
    }

    public Integer getTerminalId() {
        return (Integer) dispatch(63913);
    }

    public String getTipOptionsJson() {
        return (String) dispatch(45479);
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    public void setApp2AppJson(String app2AppJson) {
        dispatch(11076, app2AppJson);
    }

    public void setCashierId(Integer cashierId) {
        dispatch(40569, cashierId);
    }

    /**
     * Takes a primitive int, which is boxed to Integer when it passes through dispatch's varargs.
     */
    public void setCashierIdValue(int cashierId) {
        dispatch(28280, cashierId);
    }

    public void setMenuOptionsJson(String menuOptionsJson) {
        dispatch(28277, menuOptionsJson);
    }

    public void setProfileId(int profileId) {
        dispatch(9, profileId);
    }

    public void setReceiptOptionsJson(String receiptOptionsJson) {
        dispatch(99565, receiptOptionsJson);
    }

    public void setTerminalId(int terminalId) {
        dispatch(106934, terminalId);
    }

    public void setTerminalIdValue(Integer terminalId) {
        dispatch(25823, terminalId);
    }

    public void setTipOptionsJson(String tipOptionsJson) {
        dispatch(54084, tipOptionsJson);
    }
}
