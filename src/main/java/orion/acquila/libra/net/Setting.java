package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Setting {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @NonNull
    public String name;
    @NonNull
    public Boolean enabled;

    public Setting(@NonNull String name, @NonNull Boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }


    /**
     * At or below DetectionConfig.maxAttempts, the helper copies SecondaryTarget.target into
     * StartupTask.retryCount. Above it, the count is stored in IntHolder.value, so each call
     * writes exactly one of the two.
     */
    public static void applyLevel(int typoCount) {
        if (typoCount <= DetectionConfig.maxAttempts) {
            StartupTask.retryCount = SecondaryTarget.target;
            return;
        }

        IntHolder.value = typoCount;
    }

    // Getters and Setters...
    public int getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        // Unboxes the Boolean field, so a null value would throw NullPointerException here.
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
