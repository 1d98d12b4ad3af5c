/*
 * A Room entity that stores five byte-array keys in one row. Every getter and setter passes a
 * fixed index to dispatchField, which reduces it modulo the SeedMixer-derived value. Remainders 1
 * to 5 read a key and 6 to 10 store args[0] into one. Any other remainder does nothing and returns
 * null.
 */
package orion.acquila.libra.net;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class KeyEntity
{
    @PrimaryKey
    public int rowId = 1;
    /**
     * Room reaches these private fields through the public getters and setters, so every access
     * also goes through dispatchField.
     */
    private byte[] firstKey;
    private byte[] fifthKey;
    private byte[] fourthKey;
    private byte[] secondKey;
    private byte[] thirdKey;

    // Getters and setters are dispatched by opcode
    private Object dispatchField(int index, Object... args)
    {
        int opCode = index % (SeedMixer.nextInt() ^ 984970469);
        // Stays null in the setter cases, so setters return null; a getter returns null for a key
        // that was never set.
        byte[] result = null;

        switch (opCode)
        {
            case 1:
                result = this.fifthKey;
                break;
            case 2:
                result = this.firstKey;
                break;
            case 3:
                result = this.secondKey;
                break;
            case 4:
                result = this.fourthKey;
                break;
            case 5:
                result = this.thirdKey;
                break;
            case 6:
                // The array reference is stored as given, so later changes by the caller show
                // through the entity.
                this.fifthKey = (byte[]) args[0];
                break;
            case 7:
                this.firstKey = (byte[]) args[0];
                break;
            case 8:
                this.secondKey = (byte[]) args[0];
                break;
            case 9:
                this.fourthKey = (byte[]) args[0];
                break;
            case 10:
                this.thirdKey = (byte[]) args[0];
                break;
            default:
                return null;
        }

        return result;
    }

    public byte[] getFirstKey()
    {
        return (byte[]) dispatchField(114299);
    }

    public byte[] getSecondKey()
    {
        return (byte[]) dispatchField(8606);
    }

    public Object invoke(int index, Object... args)
    {
        return dispatchField(index, args);
    }

    public void setFourthKey(byte[] fourthKey)
    {
        dispatchField(93413, new Object[]{fourthKey});
    }

    public void setThirdKey(byte[] thirdKey)
    {
        dispatchField(29506, new Object[]{thirdKey});
    }

    public void setSecondKey(byte[] secondKey)
    {
        dispatchField(111847, new Object[]{secondKey});
    }

    public byte[] getThirdKey()
    {
        return (byte[]) dispatchField(46707);
    }

    public byte[] getFourthKey()
    {
        return (byte[]) dispatchField(58996);
    }

    public byte[] getFifthKey()
    {
        return (byte[]) dispatchField(67596);
    }

    public void setFifthKey(byte[] fifthKey)
    {
        dispatchField(27044, new Object[]{fifthKey});
    }

    public void setFirstKey(byte[] firstKey)
    {
        dispatchField(98327, new Object[]{firstKey});
    }
}
