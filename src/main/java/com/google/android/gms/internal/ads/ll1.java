/*
 * Defines a message type with one shared default instance, registered with ph1 when the class
 * loads, and static setters that store a value and record it in the zzd bit mask.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends ph1
{
	private static final ll1 zzb;
	private int zzd;
	private long zzf;
	private boolean zzg;
	private int zzh;
	private String zze = "";
	private String zzi = "";
	private String zzj = "";

	public static kl1 v()
	{
		return (kl1)zzb.g();
	}

	public static ll1 w()
	{
		return zzb;
	}

	public static void x( final ll1 msg, final String name )
	{
		// Each setter sets its own zzd bit (0x1, 0x2 or 0x4), so after all three setters run zzd
		// is 0x7.
		msg.zzd |= 0x1;
		msg.zze = name;
	}

	public static void y( final ll1 msg, final long timestamp )
	{
		msg.zzd |= 0x2;
		msg.zzf = timestamp;
	}

	public static void z( final ll1 msg, final boolean enabled )
	{
		msg.zzd |= 0x4;
		msg.zzg = enabled;
	}

	/**
	 * Dispatches the message operation selected by {@code inputValue}.
	 */
	@Override
	public final Object s( final ph1 param, final int inputValue )
	{
		byte defaultVal = 1;
		// Codes 4 and 5 build a new message or kl1, and codes not listed return null.
		switch( inputValue )
		{
		case 1:
			return defaultVal;
		case 3:
		{
			final Object[] fields = {
				"",
				"",
				"",
				"",
				"",
				ml1.a,
				"",
				""
			};
			return new aj1( zzb,
				"",
				fields );
		}
		case 4:
		{
			return new ll1();
		}
		case 5:
			return new kl1();
		case 6:
			return zzb;
		default:
			return null;
		}
	}

	static
	{
		ll1 defaultInstance = new ll1();
		zzb = defaultInstance;
		ph1.o( ll1.class,
			defaultInstance );
	}

}
