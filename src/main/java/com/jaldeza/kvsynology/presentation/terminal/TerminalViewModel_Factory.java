/*
 * Builds TerminalViewModel for Dagger from three providers: the DSM client, the SSH client, and
 * the auth repository. Each get call draws one value from every provider in that order and passes
 * them to the constructor through newInstance.
 */
package com.jaldeza.kvsynology.presentation.terminal;

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient;
import com.jaldeza.kvsynology.data.remote.ssh.SshClient;
import com.jaldeza.kvsynology.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalViewModel_Factory implements Factory<TerminalViewModel> {
  private final Provider<DSMClient> dsmClientProvider;

  private final Provider<SshClient> sshClientProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public TerminalViewModel_Factory(Provider<DSMClient> dsmClientProvider,
      Provider<SshClient> sshClientProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.dsmClientProvider = dsmClientProvider;
    this.sshClientProvider = sshClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TerminalViewModel get() {
    // The providers are read on every call, so a new view model is built each time. Whether the
    // clients are shared depends on their own scoping.
    return newInstance(dsmClientProvider.get(), sshClientProvider.get(), authRepositoryProvider.get());
  }

  public static TerminalViewModel_Factory create(Provider<DSMClient> dsmClientProvider,
      Provider<SshClient> sshClientProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new TerminalViewModel_Factory(dsmClientProvider, sshClientProvider, authRepositoryProvider);
  }

  /**
   * Argument order must match TerminalViewModel's constructor: DSM client, SSH client, then auth
   * repository. Swapping the two clients would not compile, since their types differ.
   */
  public static TerminalViewModel newInstance(DSMClient dsmClient, SshClient sshClient,
      AuthRepository authRepository) {
    return new TerminalViewModel(dsmClient, sshClient, authRepository);
  }
}
