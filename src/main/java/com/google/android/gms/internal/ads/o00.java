/*
 * Builds and holds a graph of providers from an app module, a config module, a factory, a web view
 * and an activity holder. The constructor wraps and combines the modules' providers, groups many
 * of them into sets through tj0 builders, and keeps the results in final fields. Later steps read
 * fields assigned earlier, so the order of assignments matters. The renderer provider and the
 * bridge providers it is built from are linked through the holder A, which is created before them
 * and bound after them. F, G and H read the stored providers through zzb each time they are
 * called.
 */
package com.google.android.gms.internal.ads;

import com.applovin.impl.mediation.u_2;
import factories.SingletonFactory;
import support.IntHolder;

  public final class o00 extends mc0 {
    /**
     * The constructor's later steps read k and l, and G and H read l.r1.
     */
    public final wz k;
  
    public final tz l;
  
    /**
     * The constructor builds one b40 from factory and passes it to many providers below, from the
     * os cache provider to renderConfig, so they all receive this same instance.
     */
    public final b40 m;
  
    /**
     * F returns this provider's value cast to b60, and renderConfig also takes it as an input.
     */
    public final pm1 n;
  
    /**
     * Built from SingletonFactory.INSTANCE and shared by the client providers below, which pair it
     * with appModule.h under different ints, and by renderConfig.
     */
    public final pm1 o;
  
    public final e40 p;
  
    public final d40 q;
  
    public final pm1 r;
  
    public final pm1 s;
  
    public final pm1 t;
  
    public final pm1 u;
  
    public final pm1 v;
  
    public final pm1 w;
  
    public final pm1 x;
  
    public final pm1 y;
  
    public final pm1 z;
  
    /**
     * Holder whose a field stays null until the end of the constructor, where it is set to the
     * renderer provider.
     */
    public final hm1 A;
  
    public o00(wz appModule, tz configModule, qw0 factory, oo0 webView, kd0 activityHolder) {
      this.k = appModule;
      this.l = configModule;
      new IntHolder(12);
      this.m = new b40(factory);
      pm1 configProvider = configModule.B;
      q00 appState = appModule.e0;
      pm1 osCacheProvider = im1.b(new qt(configProvider, this.m, appState, 17));
      pm1 cacheProvider = im1.b(new s40(osCacheProvider, 1));
      int setConstant = nm1.c;
      // In every tj0 here, the first argument equals the number of E calls and the second the
      // number of D calls that follow (here one E and two D), and G then yields the result.
      tj0 builder = new tj0(1, 2);
      builder.D(configModule.S0);
      builder.D(configModule.T0);
      builder.E(cacheProvider);
      this.n = u_2.o(builder.G(), 23);
      this.o = im1.b(SingletonFactory.INSTANCE);
      pm1 clientInfoProvider = im1.b(new gu(this.o, appModule.h, 17));
      this.p = new e40(factory);
      this.q = new d40(factory);
      kz dataModule = appModule.d;
      pm1 dataProvider = im1.b(new w80(dataModule, 23));
      pm1 sharedProvider = im1.b(jw1.i);
      iz tecpModule = appModule.O;
      sf0 sharedFactory = jw1.k;
      pm1 prefProvider = appModule.P;
      pm1 appProvider = appModule.f;
      pm1 tecpProvider = im1.b(new q10(dataModule, tecpModule, dataProvider, sharedProvider, sharedFactory, prefProvider, appProvider, 0));
      pm1 factoryProvider = appModule.C;
      pm1 deviceProvider = appModule.D;
      pm1 configEProvider = configModule.e;
      pm1 assetLoaderProvider = im1.b(new qb0(factoryProvider, deviceProvider, this.m, this.q, tecpProvider, configEProvider, 10));
      rc0 signalProvider = new rc0(1);
      rc0 adReqProvider = new rc0(0);
      // Built from thirteen inputs, including the asset loader, the two rc0 providers and the
      // config module; it is the shared source for the gu wrappers below.
      pm1 dataProvider2 = im1.b(new x10(dataModule, appModule.h, appModule.f, this.p, this.m, configModule.O0, assetLoaderProvider, signalProvider, adReqProvider, appModule.A, configModule.P0, configModule.e, configModule.X0));
      // dataProvider2 feeds five gu wrappers with codes 10 to 14, each paired with sharedFactory,
      // and they go into the request, state, config, status and runtime sets.
      gu dataGu = new gu(dataProvider2, sharedFactory, 11);
      pm1 cacheGUProvider = im1.b(new gu(this.m, appModule.M, 4));
      gu cacheGu = new gu(cacheGUProvider, sharedFactory, 25);
      tj0 requestBuilder = new tj0(4, 2);
      requestBuilder.E(configModule.U0);
      requestBuilder.D(configModule.V0);
      requestBuilder.D(configModule.W0);
      requestBuilder.E(clientInfoProvider);
      requestBuilder.E(dataGu);
      requestBuilder.E(cacheGu);
      this.r = u_2.o(requestBuilder.G(), 24);
      pm1 adSignalProvider = im1.b(new qb0(appModule.d, appModule.W, appModule.E, this.p, this.m, appModule.C, 3));
      pm1 adErrProvider = im1.b(new q10(appModule.d, appModule.W, this.p, this.m, appModule.C, appModule.g, configModule.j, 4));
      // The same three inputs are combined four times with ints 12 to 15, and the results go into
      // the extra, version, state and status sets respectively.
      pm1 combinedProvider14 = u_2.q(adSignalProvider, sharedFactory, adErrProvider, 14);
      pm1 clientProvider16 = im1.b(new gu(this.o, appModule.h, 16));
      pm1 queueProvider = im1.b(new gu(appModule.Q, configModule.d, 15));
      pm1 queueGuProvider = im1.b(new gu(queueProvider, sharedFactory, 23));
      gu dataGu10 = new gu(dataProvider2, sharedFactory, 10);
      tj0 stateBuilder = new tj0(5, 3);
      stateBuilder.E(configModule.Y0);
      stateBuilder.E(configModule.Z0);
      stateBuilder.D(configModule.a1);
      stateBuilder.D(configModule.b1);
      stateBuilder.E(combinedProvider14);
      stateBuilder.E(clientProvider16);
      stateBuilder.D(queueGuProvider);
      stateBuilder.E(dataGu10);
      this.s = u_2.o(stateBuilder.G(), 21);
      pm1 combinedProvider15 = u_2.q(adSignalProvider, sharedFactory, adErrProvider, 15);
      pm1 clientProvider19 = u_2.r(this.o, appModule.h, 19);
      pm1 clientProvider22 = im1.b(new gu(this.o, appModule.h, 22));
      pm1 glideProvider = im1.b(com.bumptech.glide.c_2.g);
      ac0 glideFactory = new ac0(glideProvider, sharedFactory, 2);
      tj0 imageBuilder = new tj0(2, 1);
      imageBuilder.D(configModule.g1);
      imageBuilder.E(clientProvider22);
      imageBuilder.E(glideFactory);
      nm1 imageSet = imageBuilder.G();
      pm1 imageSetProvider = im1.b(new gu(imageSet, this.m, 26));
      gu imageGu = new gu(imageSetProvider, sharedFactory, 6);
      gu dataGu13 = new gu(dataProvider2, sharedFactory, 13);
      pm1 stateProvider = this.s;
      tj0 statusBuilder = new tj0(6, 2);
      statusBuilder.E(configModule.c1);
      statusBuilder.E(configModule.d1);
      statusBuilder.D(configModule.e1);
      statusBuilder.D(configModule.f1);
      statusBuilder.E(combinedProvider15);
      statusBuilder.E(clientProvider19);
      statusBuilder.E(imageGu);
      statusBuilder.E(dataGu13);
      this.t = u_2.o(statusBuilder.G(), 22);
      pm1 cacheDeviceProvider = im1.b(new gu(this.m, appModule.D, 27));
      gu cacheDeviceGu = new gu(cacheDeviceProvider, sharedFactory, 9);
      tj0 deviceBuilder = new tj0(1, 1);
      deviceBuilder.D(configModule.h1);
      deviceBuilder.E(cacheDeviceGu);
      nm1 deviceSet = deviceBuilder.G();
      im1.b(new w80(deviceSet, 6));
      pm1 clientProvider24 = u_2.r(this.o, appModule.h, 24);
      tj0 loaderBuilder = new tj0(1, 1);
      loaderBuilder.D(configModule.i1);
      loaderBuilder.E(clientProvider24);
      // Unlike the other set fields, u and y are wrapped with u_2.z rather than u_2.o.
      this.u = u_2.z(loaderBuilder.G(), 5);
      // A second s40 over osCacheProvider, with 2 instead of the 1 used for cacheProvider, feeds
      // the runtime set.
      pm1 osCacheProvider2 = im1.b(new s40(osCacheProvider, 2));
      gu dataGu14 = new gu(dataProvider2, sharedFactory, 14);
      tj0 runtimeBuilder = new tj0(6, 4);
      runtimeBuilder.E(configModule.j1);
      runtimeBuilder.D(configModule.k1);
      runtimeBuilder.E(configModule.l1);
      runtimeBuilder.E(configModule.m1);
      runtimeBuilder.D(configModule.n1);
      runtimeBuilder.D(configModule.o1);
      runtimeBuilder.D(configModule.p1);
      runtimeBuilder.E(configModule.q1);
      runtimeBuilder.E(osCacheProvider2);
      runtimeBuilder.E(dataGu14);
      this.v = u_2.o(runtimeBuilder.G(), 25);
      // Reads this.r, so r must be assigned before this line.
      pm1 requestWrapperProvider = im1.b(new w00(this.r, 17));
      s40 requestFactory = new s40(requestWrapperProvider, 0);
      pm1 clientProvider21 = u_2.r(this.o, appModule.h, 21);
      tj0 loggerBuilder = new tj0(2, 1);
      loggerBuilder.D(configModule.s1);
      loggerBuilder.E(requestFactory);
      loggerBuilder.E(clientProvider21);
      this.w = u_2.o(loggerBuilder.G(), 28);
      // One tc0 around the webView argument is shared by the listener, the web view client
      // factory, webViewConfig, the five bridge providers and the renderer.
      tc0 webViewFactory = new tc0(webView);
      df0 webViewDelegate = new df0(webViewFactory);
      pd0 webViewListener = new pd0(webViewDelegate, this.k.h);
      tj0 signalBuilder = new tj0(1, 1);
      signalBuilder.D(this.l.t1);
      signalBuilder.E(webViewListener);
      nm1 signalSet = signalBuilder.G();
      this.x = im1.b(new va0(signalSet));
      pm1 combinedProvider13 = u_2.q(adSignalProvider, sharedFactory, adErrProvider, 13);
      tj0 versionBuilder = new tj0(1, 0);
      versionBuilder.E(combinedProvider13);
      this.y = u_2.z(versionBuilder.G(), 0);
      pm1 clientProvider18 = u_2.r(this.o, this.k.h, 18);
      gu dataGu12 = new gu(dataProvider2, sharedFactory, 12);
      tj0 configBuilder = new tj0(2, 1);
      configBuilder.D(this.l.u1);
      configBuilder.E(clientProvider18);
      configBuilder.E(dataGu12);
      nm1 configSet = configBuilder.G();
      w50 configListeners = new w50(configSet);
      pm1 combinedProvider12 = u_2.q(adSignalProvider, sharedFactory, adErrProvider, 12);
      tj0 extraBuilder = new tj0(1, 0);
      extraBuilder.E(combinedProvider12);
      nm1 extraSet = extraBuilder.G();
      this.z = im1.b(new cg(configListeners, extraSet, sharedFactory, this.k.f, 6));
      c40 cacheConfig = new c40(factory);
      l50 loaderConfig = new l50(this.m, cacheConfig, this.l.O, this.q, this.l.f);
      tj0 listenerBuilder = new tj0(1, 1);
      listenerBuilder.D(this.l.w1);
      listenerBuilder.E(this.l.x1);
      nm1 listenerSet = listenerBuilder.G();
      m60 listeners = new m60(listenerSet);
      // Takes n, v and o as inputs, so those fields must already be set at this point.
      r40 renderConfig = new r40(this.p, this.m, this.n, this.v, this.l.v1, loaderConfig, this.o, listeners);
      ld0 activityProvider = new ld0(activityHolder);
      md0 contextProvider = new md0(activityHolder);
      od0 windowProvider = new od0(activityHolder);
      // Uses the t, s and u fields assigned earlier, plus the three providers derived from
      // activityHolder.
      pm1 presenterProvider = im1.b(new jd0(activityProvider, contextProvider, windowProvider, this.t, this.s, this.u, this.l.B, this.m, this.k.e, this.l.d, 0));
      u40 presenterFactory = new u40(activityHolder, presenterProvider, 2);
      pm1 cacheSnapshotProvider = im1.b(new w80(this.m, 13));
      nd0 flagOff = new nd0(0);
      nd0 flagOn = new nd0(1);
      cc0 webViewClientFactory = new cc0(webViewFactory);
      pm1 webViewClientProvider = im1.b(new w80(webViewClientFactory, 12));
      xc0 webViewConfig = new xc0(this.k.O, this.l.d, cacheSnapshotProvider, webViewFactory, flagOff, flagOn, this.k.h, webViewClientProvider);
      this.A = new hm1();
      // The bridges built from here on receive A while its a field is still null, and
      // rendererProvider below is built from them, so A lets them refer to the renderer that
      // depends on them.
      pm1 firstBridgeProvider = im1.b(new qt(cacheConfig, this.A, webViewFactory, 22));
      pm1 secondBridgeProvider = im1.b(new qt(cacheConfig, this.A, webViewFactory, 21));
      pm1 eventBridgeProvider = im1.b(new cg(cacheConfig, this.A, webViewFactory, this.k.E, 12));
      pm1 holderBridgeProvider = im1.b(new ac0(this.A, webViewFactory, 5));
      kz dataModule2 = this.k.d;
      pm1 webViewBridgeProvider = im1.b(new cg(dataModule2, webViewFactory, webViewConfig, this.A, 11));
      sc0 settingsConfig = new sc0(dataModule2, this.l.d);
      pm1 rendererProvider = im1.b(new ic0(renderConfig, this.k.h, webViewFactory, presenterFactory, webViewConfig, cacheSnapshotProvider, this.l.i0,
              firstBridgeProvider, secondBridgeProvider, eventBridgeProvider, holderBridgeProvider, webViewBridgeProvider, settingsConfig,
              this.k.A, this.k.e, dataModule2, webViewClientProvider, glideProvider, this.k.l0, 0));
      // The holder may be bound only once.
      if (this.A.a != null) {
        throw new IllegalStateException();
      }
      // Must come after rendererProvider is built; until this line any provider holding A sees a
      // null a.
      this.A.a = rendererProvider;
    }
  
    /**
     * Calls zzb on n on each call and casts the result; no value is kept here.
     */
    public final b60 F() {
      return (b60)this.n.zzb();
    }
  
    /**
     * Reads the ten providers through zzb in a fixed order whose casts match io0's parameters; H
     * reads the same providers in the same order for lo0, so a change to one list must be mirrored
     * in the other.
     */
    public final io0 G() {
      return new io0((m50)this.s
          .zzb(), (ia0)this.u
          .zzb(), (y50)this.t
          .zzb(), (g60)this.r
          .zzb(), (j60)this.v
          .zzb(), (y80)this.l.r1
          .zzb(), (y60)this.w
          .zzb(), (ua0)this.x
          .zzb(), (v80)this.y
          .zzb(), (v50)this.z
          .zzb());
    }
  
    /**
     * Same sources and order as G, but the values are passed to lo0; each call invokes zzb again
     * instead of reusing values from G.
     */
    public final lo0 H() {
      return new lo0((m50)this.s
          .zzb(), (ia0)this.u
          .zzb(), (y50)this.t
          .zzb(), (g60)this.r
          .zzb(), (j60)this.v
          .zzb(), (y80)this.l.r1
          .zzb(), (y60)this.w
          .zzb(), (ua0)this.x
          .zzb(), (v80)this.y
          .zzb(), (v50)this.z
          .zzb());
    }
  }
