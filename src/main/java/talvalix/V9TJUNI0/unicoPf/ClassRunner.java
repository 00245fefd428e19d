/*
 * Loads a class by name through a LocalClassLoader, builds an instance with a public constructor
 * and calls a named public method on it, both by reflection. Callers size the argument arrays with
 * setNumArgConstructor and setNumberOfArguments and fill them in order with the add methods. They
 * must then call createInstance before invokeMethod, since only createInstance sets serviceClass
 * and serviceObject.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.lang.reflect.Method;

public class ClassRunner
{
   private String classToInstance;
   private String methodToInvoke;
   private Class  serviceClass;
   private Object serviceObject;
   private Object[] arguments;
   private Object[] argConstructor;
   private LocalClassLoader localLoader;
   private int objectIndex;
   private int indexArgConstructor;

   public ClassRunner (LocalClassLoader localLoader,String classToInstance, String methodToInvoke)
   {
      this.classToInstance = classToInstance;
      this.methodToInvoke  = methodToInvoke;
      this.localLoader     = localLoader;

      objectIndex = 0;
      indexArgConstructor = 0;
   }

  public void addArgConstructor(Object o)
  {
    // The index is never reset, so adding more objects than setNumArgConstructor allowed throws
    // ArrayIndexOutOfBoundsException.
    argConstructor[indexArgConstructor++] = o;
  }

  public void addArgument(Object o)
  {
    arguments[objectIndex++] = o;
  }

  public Object createInstance() throws Throwable
  {
    try
    {
      serviceClass = localLoader.loadClass(classToInstance);
      // Parameter types come from each argument's runtime class, and getConstructor needs an exact
      // match. A null argument therefore fails on getClass(), and a constructor that declares a
      // supertype is not found, apart from the Schermo1 case.
      Class[]parameters = new Class[indexArgConstructor];

      for (int i=0;i<indexArgConstructor;i++)
      {
        System.out.println("getClass().getName()"+argConstructor[i].getClass().getName());
        // Schermo1 is passed where the constructor declares its superclass
        if (argConstructor[i].getClass().getName().equals("talvalix.V9TJU000.utility.Schermo1"))
          parameters[i] = argConstructor[i].getClass().getSuperclass();
        else
          parameters[i] = argConstructor[i].getClass();
      }

      serviceObject = serviceClass.getConstructor(parameters).newInstance(argConstructor);
      return serviceObject;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public Object invokeMethod () throws Throwable
  {
    try
    {
      Class[]parameters = new Class[objectIndex];

      for (int i=0;i<objectIndex;i++)
      {
          parameters[i] = arguments[i].getClass();
          System.out.println("parameters"+i+" : "+parameters[i]);
      }

      Method meth = serviceClass.getMethod(methodToInvoke, parameters);

      return meth.invoke(serviceObject,arguments);

    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  public void setNumArgConstructor(int i)
  {
    argConstructor = new Object[i];
  }

  public void setNumberOfArguments(int i)
  {
    arguments = new Object[i];
  }
}
