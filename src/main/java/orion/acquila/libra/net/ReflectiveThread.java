package orion.acquila.libra.net;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveThread extends Thread {

    long threadId;

    int taskId;

    String className;

    String methodName;

    public ReflectiveThread(int taskId, String className, String methodName) {
        this.taskId = taskId;
        this.className = className;
        this.methodName = methodName;
    }

    private void invokeTarget() {
        try {
            threadId = Thread.currentThread().getId();
            taskId = DbQueryTask2.mixValue(taskId, threadId);
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName);
            className = "";
            methodName = "";
            taskId = AppBootstrap.resolveValue(taskId, threadId);
            method.invoke(null);
        } catch(InvocationTargetException e){
            Throwable targetException = e.getTargetException();
            SneakyErrorTask.sneakyThrow(targetException);
        } catch(Exception ignore){
        } finally {
            taskId = AppBootstrap.resolveValue(taskId, threadId);
            PayloadLoader.removeWorker(taskId);
        }
    }

    @Override
    public void run() { invokeTarget(); }
}
