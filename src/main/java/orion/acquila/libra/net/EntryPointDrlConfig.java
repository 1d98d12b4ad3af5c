package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class EntryPointDrlConfig {

    @Json(name = "PId")
    private String pid;
    @Json(name = "KernelFormat")
    private String kernelFormat;

    // Routes an opcode to the matching getter or setter.
    private Object handle(int id, Object... args) {
        switch(id % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 4: {
				pid = (String)args[0];
				break;
			}
			case 3:{
				kernelFormat = (String)args[0];
				break;
			}
			case 2:
				return pid;
			case 1: return kernelFormat;
			
        }
        return null;
    }

    public Object dispatch(int id, Object... args) { return handle(id, args); }

    public String getPid() { return (String) handle(49162); }
    public String getKernelFormat() { return (String) handle(74970); }

    public void setKernelFormat(String kernelFormat) { handle(97094, kernelFormat); }
    public void setPid(String pid) { handle(67599, pid); }
}
