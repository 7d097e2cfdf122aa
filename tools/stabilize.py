#!/usr/bin/env python3
"""Keeps the build green: compiles, moves every source file that fails into build/not-built.txt, again until
the compile passes. With --include PREFIX..., first takes the not-built files under those prefixes into the build.
   python3 tools/stabilize.py [--include com/mirero/jade/core/ ...] [-- extra mvn args]"""
import re, subprocess, sys
args = sys.argv[1:]
mvn_extra = args[args.index('--') + 1:] if '--' in args else []
args = args[:args.index('--')] if '--' in args else args
include = args[args.index('--include') + 1:] if '--include' in args else []
NB = 'build/not-built.txt'
def read(): return [l.rstrip('\n') for l in open(NB)]
def write(lines): open(NB, 'w').write(''.join(l + '\n' for l in sorted(set(lines))))
if include:
    write([l for l in read() if not any(l.startswith(p) for p in include)])
ERR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?\S*?/src-built/(\S+?\.(?:kt|java))[:\s]')
for round_ in range(60):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'] + mvn_extra, capture_output=True, text=True)
    if 'BUILD SUCCESS' in r.stdout:
        print(f'green after {round_} rounds; {len(read())} files not built'); sys.exit(0)
    bad = {m.group(1) for l in r.stdout.splitlines() for m in [ERR.match(l)] if m}
    if not bad:
        print('\n'.join(r.stdout.splitlines()[-40:])); sys.exit(1)
    print(f'round {round_}: {len(bad)} failing files moved out', flush=True)
    write(read() + sorted(bad))
sys.exit(1)
