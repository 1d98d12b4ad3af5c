package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback implements Callback<KeyBundle> {

	final PinAppManager listener;

	public ResponseCallback(PinAppManager listener) {
		this.listener = listener;
	}
	private Object handle(int opcode,Object... args) {
		switch(opcode%(SeedMixer.nextInt()^0x3ab574e5)){
			case 2:
				Call<KeyBundle>call0 = (Call)args[0];
				Response<KeyBundle>response0 = (Response)args[1];
				KeyBundle res = response0.body();
				if(response0.isSuccessful() && res != null){
					PinAppManager.getPinCallback(listener).onResult(res, CardState.SUCCESS);
				}else{
					ErrorResponse errorResponse2 = ResponseErrorMapper.parseErrorResponse(response0);
					PinAppManager.getPinCallback(listener).onFailure(errorResponse2.getErrorCode(), errorResponse2.getErrorSubCode(), errorResponse2.getMessage());
				}
				break;
			case 1:
				Call<KeyBundle>call = (Call)args[0];
				Throwable t = (Throwable)args[1];
				if(!call.isCanceled()){
					PelneLinLogger.logStackTrace(t, false);
					PinAppManager.getPinCallback(listener).onError(InternalErrorCodes.E104,t.getLocalizedMessage());
				}
				break;

		}
		return null;
	}
	public Object dispatch(int v,Object... args){
		return handle(v,args);
	}
	@Override
	public void onResponse(Call<KeyBundle> call, Response<KeyBundle> response) {
		handle(65139,call,response);
	}

	@Override
	public void onFailure(Call<KeyBundle> call, Throwable t) {
		handle(54077,call,t);
	}
}
