package com.melverel.cloudoffice.Application;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 反射辅助类 - 使用缓存来加快反射的调用;
 */
public class ReflectionHelper
{
	/**
	 * Keys are "className#fieldName". A null value records a failed lookup, so later calls throw
	 * at once without searching the hierarchy again.
	 */
	private static final HashMap<String, Field> fieldCache;

	private static final HashMap<String, Method> methodCache;

	static
	{
		MethodBeat.i(95305);
		fieldCache = new HashMap<String, Field>();
		methodCache = new HashMap<String, Method>();
		MethodBeat.o(95305);
	}

	public static Field findField( final Class<?> type, final String name )
	{
	    MethodBeat.i(95302);
		// For example, field "mName" on android.view.View gives the key "android.view.View#mName".
		final String completeName = type.getName() + "#" + name;
		if( ReflectionHelper.fieldCache.containsKey( completeName ) )
		{
			final Field cached = ReflectionHelper.fieldCache.get( completeName );
			if( cached == null )
			{
				MethodBeat.o(95302);
				throw new NoSuchFieldError( completeName );
			}
			else
			{
			    MethodBeat.o(95302);
				return cached;
			}
		}
		try
		{
			final Field field = ReflectionHelper.findFieldInHierarchy( type, name );
			// Access is enabled before caching, so every cached Field can read and write private
			// members.
			field.setAccessible( true );
			ReflectionHelper.fieldCache.put( completeName, field );
			MethodBeat.o(95302);
			return field;
		}
		catch( final NoSuchFieldException e )
		{
			// The failure is cached too, so the NoSuchFieldError is thrown at once on the next
			// call with the same key.
			ReflectionHelper.fieldCache.put( completeName, null );
			MethodBeat.o(95302);
			throw new NoSuchFieldError( completeName );
		}

	}

	private static Field findFieldInHierarchy( final Class<?> type, final String name ) throws NoSuchFieldException
	{
	    MethodBeat.i(95303);
		try
		{
		   final Field declared = type.getDeclaredField( name );
		   MethodBeat.o(95303);
		   return declared;
		}
		catch( final NoSuchFieldException e )
		{
			Class<?> superClass = type;
			// The search walks superclasses but stops before Object, so fields declared on Object
			// are never found.
			while( ( superClass = superClass.getSuperclass() ) != null && !superClass.equals( Object.class ) )
			{
				try
				{
				    final Field found = superClass.getDeclaredField( name );
				    MethodBeat.o(95303);
                    return found;
				}
				catch( final NoSuchFieldException ex )
				{
					// ignore
				}
			}
			MethodBeat.o(95303);
			// If nothing matches, the exception from the first lookup on the type itself is
			// rethrown.
			throw e;
		}
	}

	public static FieldAccessor wrap( final Object originalInstance )
	{
	    MethodBeat.i(95304);
		FieldAccessor fieldAccessor = new FieldAccessor( originalInstance );
		MethodBeat.o(95304);
		return fieldAccessor;
	}

	public static class FieldAccessor
	{

		private Object target;

		private FieldAccessor( final Object target )
		{
			this.target = target;
		}

		public FieldAccessor getField( final String fieldName ) throws IllegalArgumentException, IllegalAccessException
		{
			MethodBeat.i(95124);
			// The field's value is wrapped so calls can chain. If that value is null, a getField
			// on the returned accessor throws NullPointerException.
			FieldAccessor fieldAccessor = ReflectionHelper.wrap( ReflectionHelper.findField( this.target.getClass(), fieldName ).get( this.target ) );
			MethodBeat.o(95124);
			return fieldAccessor;
		}

		public void setField( final String fieldName, final Object newValue ) throws IllegalArgumentException, IllegalAccessException
		{
			MethodBeat.i(95125);
			// The lookup uses the target's runtime class, not its declared type.
			ReflectionHelper.findField( this.target.getClass(), fieldName ).set( this.target, newValue );
			MethodBeat.o(95125);
		}

		@SuppressWarnings( "unchecked" )
		public <T> T getTarget()
		{
			// The cast is unchecked. A wrong T surfaces as a ClassCastException where the caller
			// assigns the result.
			return (T)this.target;
		}

	}


}
